/*
 * Supplies a rewarded-ad listener for the SDK's play-again round that reacts to no event; its only
 * work is rejecting null arguments on the reward-verify and show-fail callbacks.
 */
package ad.fullvideo.adapter;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class PlayAgainListener implements GMRewardedAdListener {

    @Override
    public void onRewardedAdShow() {

    }

    @Override
    public void onRewardClick() {

    }

    @Override
    public void onRewardedAdClosed() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Throws if the SDK passes null; the reward item is otherwise ignored, so no reward logic
        // runs for a replay.
        Intrinsics.checkNotNullParameter(rewardItem, StringDecoder.decode("CQM="));
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, StringDecoder.decode("CQM="));
    }
}

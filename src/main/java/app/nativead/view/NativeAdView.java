/*
 * Video variant of the native ad view: it inflates the large ad layout, caches its child views
 * and, in bind, plays the ad's video in a VideoView it creates inside the media container,
 * reporting playback events to the ad's custom video reporter. The nativeAd and videoView fields
 * set during bind are the state read by onResume, onPause and onDestroy, which the host must
 * forward from its own lifecycle. Before bind both are null and those hooks skip every video and
 * ad step. onDestroy stops playback and clears nativeAd, so a fresh bind is needed afterwards.
 */
package app.nativead.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeCustomVideoReporter;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;

import app.ads.AdsLayoutIds;
import app.ads.AdsResIds;
import app.tracker.support.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeAdView extends AdContainerView {

    /**
     * 视频容器
     */
    public TTMediaView mediaView;
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 描述
     */
    public TextView descriptionView;
    /**
     * Logo布局
     */
    public RelativeLayout logoLayout;
    /**
     * 关闭按钮
     */
    public ImageView closeView;
    /**
     * 广告容器
     */
    public TTNativeAdView adView;

    /**
     * 播放器
     */
    public VideoView videoView;
    /**
     * 广告
     */
    public GMNativeAd nativeAd;

    public NativeAdView(@NonNull final Context context,
                        @Nullable final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Same layout id as the view binder in bind, keeping the registered ids consistent with
        // the views found here.
        final int layout = AdsLayoutIds.adLayoutLarge;
        inflate(context, layout, this);

        final TTMediaView mediaViewId = findViewById(AdsResIds.adFrameId);
        this.mediaView = mediaViewId;

        final TextView titleViewId = findViewById(AdsResIds.adTitleId);
        this.titleView = titleViewId;

        final TextView descriptionViewId = findViewById(AdsResIds.adDescId);
        this.descriptionView = descriptionViewId;

        final RelativeLayout logoLayout = findViewById(AdsResIds.adIconId);
        this.logoLayout = logoLayout;

        final ImageView closeViewId = findViewById(AdsResIds.adCloseId);
        this.closeView = closeViewId;
        // The listener is attached only when the layout contains a close button.
        if (closeViewId != null) {
            closeViewId.setOnClickListener(view -> onCloseClick(this, view));
        }
        final TTNativeAdView adViewId = findViewById(AdsResIds.adRootId);
        this.adView = adViewId;
    }

    /**
     * Empties the entire parent, siblings included, then fires the close callback; with no
     * ViewGroup parent only the callback runs. It neither stops the video nor clears nativeAd, so
     * onDestroy still has to be called.
     */
    public static void onCloseClick(@NonNull final NativeAdView self,
                                    @NonNull final View param) {
        final ViewParent viewParent = self.getParent();
        final ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        final Function0<Unit> onAdCloseCallback = self.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // 视频
            final VideoView mVideoView = videoView;
            // Acts only on a player that exists and is not playing: it resumes it, then reports a
            // continue event at the current position in milliseconds, for example 4200 after a
            // pause at 4.2 seconds.
            final boolean canPause = mVideoView != null && !mVideoView.isPlaying();
            if (canPause) {
                if (videoView != null) {
                    videoView.resume();
                }
                final int currentPosition = videoView != null ? videoView.getCurrentPosition() : 0;
                final GMNativeAd mNativeAd = nativeAd;
                if (mNativeAd != null) {
                    final GMNativeCustomVideoReporter videoReporter = mNativeAd.getGMNativeCustomVideoReporter();
                    if (videoReporter != null) {
                        videoReporter.reportVideoContinue(currentPosition);
                    }
                }
            }
        }
        {
            // GM广告
            final GMNativeAd mNativeAd = nativeAd;
            // The ad itself is resumed whenever one is bound, whether or not a video was resumed
            // above.
            if (mNativeAd != null) {
                mNativeAd.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 视频
        final VideoView mVideoView = videoView;
        // Uses VideoView's own canPause check; a missing or unpausable player means no pause and
        // no pause report.
        final boolean canPause = mVideoView != null && mVideoView.canPause();
        if (canPause) {
            if (videoView != null) {
                videoView.pause();
            }
            // The position is read after pausing, so the reported value is where playback stopped.
            final int currentPosition = videoView != null ? videoView.getCurrentPosition() : 0;
            final GMNativeAd mNativeAd = nativeAd;
            if (mNativeAd != null) {
                final GMNativeCustomVideoReporter videoReporter = mNativeAd.getGMNativeCustomVideoReporter();
                if (videoReporter != null) {
                    videoReporter.reportVideoPause(currentPosition);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        {
            // 视频
            final int currentPosition = videoView != null ? videoView.getCurrentPosition() : 0;
            final GMNativeAd mNativeAd = nativeAd;
            if (mNativeAd != null) {
                final GMNativeCustomVideoReporter videoReporter = mNativeAd.getGMNativeCustomVideoReporter();
                if (videoReporter != null) {
                    videoReporter.reportVideoBreak(currentPosition);
                }
            }
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
        {
            // GM广告
            nativeAd = null;
        }
    }

    public void bind(@NonNull final Activity activity,
                     @Nullable final GMNativeAd ad) {
        // Stored first so the lifecycle hooks reach this ad; passing null replaces any earlier ad
        // with null.
        this.nativeAd = ad;
        // Registers the media container in the media view role, where the main layout's binder
        // uses a main image.
        final GMViewBinder viewBinder = new GMViewBinder
                .Builder(AdsLayoutIds.adLayoutLarge)
                .titleId(AdsResIds.adTitleId)
                .logoLayoutId(AdsResIds.adIconId)
                .mediaViewIdId(AdsResIds.adFrameId)
                .descriptionTextId(AdsResIds.adDescId)
                .build();
        if (ad != null) {
            // Marks the ad as using custom video, matching the VideoView that loadVideo creates
            // and drives.
            ad.setUseCustomVideo(true);
        }
        final ArrayList<View> clickItems = new ArrayList<>();
        // This view first, then each child that was found, giving one to five click targets.
        clickItems.add(this);
        final TTMediaView mediaView = this.mediaView;
        if (mediaView != null) {
            clickItems.add(mediaView);
        }
        final TextView titleView = this.titleView;
        if (titleView != null) {
            clickItems.add(titleView);
        }
        final TextView descriptionView = this.descriptionView;
        if (descriptionView != null) {
            clickItems.add(descriptionView);
        }
        final RelativeLayout logoLayout = this.logoLayout;
        if (logoLayout != null) {
            clickItems.add(logoLayout);
        }

        final ArrayList<View> creativeItems = new ArrayList<>();
        // The video is loaded before registerView; a null ad or null URL becomes an empty string
        // so Uri.parse never receives null, and a player is still created.
        final TTMediaView mediaView1 = this.mediaView;
        if (mediaView1 != null) {
            String videoUrl = ad != null ? ad.getVideoUrl() : null;
            videoUrl = videoUrl == null ? "" : videoUrl;
            loadVideo(activity, ad, mediaView1, videoUrl);
        }
        final TTNativeAdView adView = this.adView;
        // Registration needs both a root ad view and an ad; the text below is set either way.
        if (adView != null && ad != null) {
            ad.registerView(activity, adView, clickItems, creativeItems, viewBinder);
        }
        final TextView titleView1 = this.titleView;
        if (titleView1 != null) {
            titleView1.setText(ad != null ? ad.getTitle() : null);
        }
        final TextView descriptionView1 = this.descriptionView;
        if (descriptionView1 != null) {
            String description;
            // A null ad or a null description falls back to the decoded default string.
            descriptionView1.setText(ad == null || (description = ad.getDescription()) == null ? StringDecoder.decode("") : description);
        }
    }

    /**
     * Turns on looping once the video is prepared, so playback restarts at the end instead of
     * stopping.
     */
    public static final void onVideoPrepared(final MediaPlayer mp) {
        mp.setLooping(true);
    }

    /**
     * Sends a finish report only when the ad supplied a reporter.
     */
    public static final void onVideoCompletion(final GMNativeCustomVideoReporter mVideoReporter,
                                               final MediaPlayer mp) {
        if (mVideoReporter != null) {
            mVideoReporter.reportVideoFinish();
        }
    }

    /**
     * Stops playback and returns true, which tells MediaPlayer the error is handled so the
     * completion listener is not called.
     */
    public static final boolean onVideoError(final VideoView videoView,
                                             final MediaPlayer mp,
                                             final int what,
                                             final int extra) {
        videoView.stopPlayback();
        return true;
    }

    /**
     * Reports the error with the current position and the what and extra codes, then returns
     * false, which lets MediaPlayer go on to call the completion listener.
     */
    public static final boolean onVideoErrorReport(final GMNativeCustomVideoReporter mVideoReporter,
                                                   final VideoView videoView,
                                                   final MediaPlayer mp,
                                                   final int what,
                                                   final int extra) {
        if (mVideoReporter != null) {
            mVideoReporter.reportVideoError(videoView.getCurrentPosition(), what, extra);
        }
        return false;
    }

    /**
     * 加载视频
     */
    public final void loadVideo(final Activity activity,
                                final GMNativeAd ad,
                                final ViewGroup adContainer,
                                final String videoUrl) {
        // The reporter is fetched once and captured by the listeners; a null ad gives a null
        // reporter and every report is skipped.
        final GMNativeCustomVideoReporter mVideoReporter = ad != null ? ad.getGMNativeCustomVideoReporter() : null;
        final VideoView videoView = new VideoView(activity);
        // Places the video's surface above the window's own content so the layout does not cover
        // it.
        videoView.setZOrderOnTop(true);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnErrorListener((mp, what, extra) -> onVideoErrorReport(mVideoReporter, videoView, mp, what, extra));
        videoView.setOnPreparedListener(NativeAdView::onVideoPrepared);
        videoView.setOnCompletionListener(mp -> onVideoCompletion(mVideoReporter, mp));
        videoView.setOnErrorListener((mp, what, extra) -> onVideoError(videoView, mp, what, extra));

        // Any exception from start is swallowed; the player is still stored and attached, so the
        // lifecycle hooks can act on it.
        try {
            videoView.start();
        } catch (@NonNull final Exception ignored) {
        }
        // Stored before the view is added, so the lifecycle hooks always reach the player from the
        // latest bind.
        this.videoView = videoView;

        // Wrap-content size centred inside the media container.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        adContainer.addView(videoView, layoutParams);
        // The start report is sent once the player is attached, whether or not start threw.
        if (mVideoReporter != null) {
            mVideoReporter.reportVideoStart();
        }
    }
}

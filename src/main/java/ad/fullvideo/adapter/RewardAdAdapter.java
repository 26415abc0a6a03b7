/*
 * Holds the shared settings and state of a rewarded-ad loader and routes its ad events to the
 * caller. Subclasses supply load(). When an adapter is built, the base registers its events
 * listener with an AdReporter. That listener records when an ad opens, starts new loads while the
 * retry counters allow, and otherwise forwards each event to the caller's AdEventListener. Setters
 * return the adapter so they can be chained, and isCapped reads the show time that onOpen stores
 * in lastShown. toNetworkType and resolveNetwork translate type codes and network names, returning
 * null when nothing matches.
 */
package ad.fullvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

import app.ad.report.tracker.AdReporter;
import app.tracker.support.util.StringDecoder;
import app.navigation.AdEventListener;
import com.weldeza.bridge.paster.PasteManager;

/**
 * <p>
 * Base class for ad adapters, holding their shared state and helpers.
 * </p>
 */
public abstract class RewardAdAdapter {
    /**
     * Only stored by setMuted and returned by isMuted; the base class itself never acts on it.
     */
    public boolean muted;
    /**
     * The container and activity are set through chained setters and set back to null by destroy,
     * so neither is held after the adapter is torn down.
     */
    public ViewGroup container;
    public Activity activity;
    public String tag;
    public int rewardAmount;
    /**
     * Starts true; the base only stores and reports it, and setEnabled is the only way it changes
     * here.
     */
    public boolean enabled = true;
    /**
     * Created with each adapter and given the events listener in the initializer block below;
     * getReporter hands out this same object.
     */
    public AdReporter listener = new AdReporter();
    /**
     * Changed only through setLoaded; nothing in the base sets it when a load succeeds or clears
     * it on destroy.
     */
    public boolean loaded;
    public String adId;
    /** The caller's listener: {@link #events} passes the reporter's events on to it. */
    public AdEventListener eventListener;
    /** Whether the caller wants the ad kept for later use (set by AdLoadHelper; nothing reads it). */
    public boolean cacheEnable;
    /** How many more times a failed load is asked again. */
    public int retryCount;
    /** How many more times an ad that fails to show is loaded again. */
    public int mRetryCount;
    /** The least time between two shows of this loader's ads, in seconds; 0 for none. */
    public int limitSeconds;
    /**
     * Wall-clock time in milliseconds of the most recent onOpen; it stays 0 until an ad has been
     * shown, and isCapped treats 0 as never capped.
     */
    public long lastShown;

    /**
     * Listens to the reporter for the base: notes when an ad is shown, asks again after a failed load
     * (retryCount) or a failed show (mRetryCount), and hands every other event to the caller's listener.
     */
    public final AdEventListener events = new AdEventListener() {
        @Override
        public void onFail() {
            // Each failure with retries left uses up one retry and starts a new load instead of
            // telling the caller. With retryCount at 2, the first two failures reload and the
            // third reaches eventListener.onFail.
            if (retryCount > 0) {
                retryCount--;
                load();
            } else if (eventListener != null) {
                eventListener.onFail();
            }
        }

        @Override
        public void onClose() {
            // While mRetryCount is above zero, a close starts a new load and the caller's onClose
            // is not called. Only once the counter reaches zero does a close reach the caller.
            if (mRetryCount > 0) {
                mRetryCount--;
                load();
            } else if (eventListener != null) {
                eventListener.onClose();
            }
        }

        @Override
        public void onOpen() {
            // The time is stamped before forwarding, so isCapped sees the new show even if the
            // caller's listener throws.
            lastShown = System.currentTimeMillis();
            if (eventListener != null) eventListener.onOpen();
        }

        // This and the remaining callbacks only forward; when no caller listener is set, the event
        // is dropped.
        @Override
        public void onEvent(String event, String message) {
            if (eventListener != null) eventListener.onEvent(event, message);
        }

        @Override
        public void onSave() {
            if (eventListener != null) eventListener.onSave();
        }

        @Override
        public void onLoad() {
            if (eventListener != null) eventListener.onLoad();
        }

        @Override
        public void onClick() {
            if (eventListener != null) eventListener.onClick();
        }

        @Override
        public void onDismiss() {
            if (eventListener != null) eventListener.onDismiss();
        }

        @Override
        public void onReward() {
            if (eventListener != null) eventListener.onReward();
        }

        @Override
        public void onReady() {
            if (eventListener != null) eventListener.onReady();
        }
    };

    {
        // This runs after the events field is initialized, because field initializers and
        // initializer blocks run in textual order. Moving this block above events would hand null
        // to the reporter.
        listener.setListener(events);
    }

    /**
     * Clears the container's views and drops the container and activity references.
     */
    public void destroy() {
        // The null check lets destroy run before a container was ever set, or a second time.
        if (container != null) {
            container.removeAllViews();
        }

        // Dropping these references keeps the Activity and its views from being reachable through
        // the adapter. loaded, tag, the counters and the reporter are left as they are.
        container = null;
        activity = null;
    }

    public final String getTag() {
        return tag;
    }

    public final RewardAdAdapter setRewardAmount(int amount) {
        this.rewardAmount = amount;
        return this;
    }

    public final RewardAdAdapter setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final RewardAdAdapter setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Returns a boxed Integer so that unlisted codes can yield null. Codes 2 and 6 both give 1,
     * while a code such as 3 falls through to null, so a caller that unboxes the result must
     * handle null.
     */
    public final Integer toNetworkType(final int adType) {
        switch (adType) {
            case 1:
                return 4;
            case 2:
                return 1;
            case 4:
                return 5;
            case 6:
                return 1;
            case 7:
                return 0;
            case 8:
                return 6;
        }
        return null;
    }

    /**
     * Maps the lower-cased network name to a value for the given network type.
     * Names are matched by hash first, then by the decoded name.
     */
    public final String resolveNetwork(String name, int networkType) {
        // Lower-casing with Locale.ROOT keeps the result independent of the device's language, so
        // the hash constants below, which belong to lower-case names, still match.
        if (name != null) {
            name = name.toLowerCase(Locale.ROOT);
        }
        // Only network types 1, 2, 4, 6, 7 and 8 are handled, the same codes toNetworkType
        // accepts; any other type returns null, even for a non-null name.
        switch (networkType) {
            case 1:
                // A null name yields null rather than reaching hashCode, which would throw.
                if (name == null) return null;
                // The hash picks a candidate and equals confirms it, because different strings can
                // share a hash. A name whose hash matches but whose text differs returns null at
                // once; the other cases are not tried.
                switch (name.hashCode()) {
                    case -995541405:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 3432:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 87957:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 102199:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 119733:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    default:
                        return null;
                }
            // Each type repeats the same six hash cases, but each block decodes its own comparison
            // and result strings. A change to one type's mapping has to be made in that type's
            // block.
            case 2:
                if (name == null) return null;
                switch (name.hashCode()) {
                    case -995541405:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 3432:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 87957:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 102199:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 119733:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    default:
                        return null;
                }
            case 4:
                if (name == null) return null;
                switch (name.hashCode()) {
                    case -995541405:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 3432:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 87957:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 102199:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 119733:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    default:
                        return null;
                }
            case 6:
                if (name == null) return null;
                switch (name.hashCode()) {
                    case -995541405:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 3432:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 87957:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 102199:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 119733:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    default:
                        return null;
                }
            case 7:
                if (name == null) return null;
                switch (name.hashCode()) {
                    case -995541405:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 3432:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 87957:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 102199:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 119733:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    default:
                        return null;
                }
            case 8:
                if (name == null) return null;
                switch (name.hashCode()) {
                    case -995541405:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 3432:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 87957:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 102199:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 119733:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(""))) {
                            return StringDecoder.decode("");
                        }
                        return null;
                    default:
                        return null;
                }
        }
        // Reached only for types outside the handled set, since every handled type returns inside
        // its inner switch.
        return null;
    }

    public final RewardAdAdapter setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public final RewardAdAdapter setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public final RewardAdAdapter setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public final RewardAdAdapter setEventListener(AdEventListener listener) {
        // The caller's listener is stored only while the reporter field is non-null. Because that
        // field is public it can be replaced, and while it is null this call leaves eventListener
        // unchanged yet still returns the adapter.
        if (this.listener != null) {
            this.eventListener = listener;
        }

        return this;
    }

    public final RewardAdAdapter setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * The RewardItem argument is not read; only the fact of a reward is passed to the reporter,
     * and the call is skipped when the reporter field is null.
     */
    public final void onReward(RewardItem reward) {
        if (listener != null) {
            listener.notifyRewarded();
        }
    }

    public final ViewGroup getContainer() {
        return container;
    }

    public final String getAdId() {
        return adId;
    }

    public final boolean isMuted() {
        return muted;
    }

    /**
     * Subclasses start a load here. The events listener also calls it for each retry after a
     * failure or close, so it can run many times on one adapter.
     */
    public abstract void load();

    /**
     * Returns the same reporter the events listener is registered with, so events sent through it
     * follow the retry and forwarding rules above.
     */
    public final AdReporter getReporter() {
        return listener;
    }

    /**
     * The limit is in seconds, not milliseconds, because isCapped multiplies it by 1000. Zero or a
     * negative value turns the cap off.
     */
    public final RewardAdAdapter setLimit(int secondsLimit) {
        this.limitSeconds = secondsLimit;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot sit in the middle of a chain.
     */
    public final void setLoaded(boolean loadded) {
        this.loaded = loadded;
    }

    public final int getRewardAmount() {
        return rewardAmount;
    }

    /** Frequency cap: an ad was shown less than the limit's seconds ago. */
    public final boolean isCapped() {
        // The multiplication uses a long so a large limit cannot overflow int. With a 30-second
        // limit and an ad opened 10 seconds ago, 10000 is below 30000 and the result is true; at
        // 31 seconds it is false.
        return limitSeconds > 0 && lastShown > 0
                && System.currentTimeMillis() - lastShown < limitSeconds * 1000L;
    }

    /** The app's own switch: no ads while it says they are off. */
    public final boolean isBlocked() {
        // The shared flag is read on every call rather than cached, so a change to it takes effect
        // at the next check.
        return !PasteManager.INSTANCE.isShowAd();
    }
}

/*
 * Wraps a platform Notification with an optional in-app popup, and provides a builder that
 * assembles it across API levels. ExtendedBuilder collects settings into a Notification.Builder,
 * creating a notification channel on API 26 and later. Its build() produces the Notification and
 * wraps it, together with the heads-up RemoteViews, in a CustomNotification. Calling notify(id)
 * posts the notification through NotificationManager and, when popups are enabled, shows a
 * NotificationPopup on the main thread that hides itself after five seconds unless dragged.
 * Setters must run before build(), since build() reads the stored title, text, icon and heads-up
 * view.
 */
package app.notification.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.notification.popup.BasePopup;
import app.notification.popup.NotificationPopup;
import app.tracker.support.util.StringDecoder;

public class CustomNotification {
    private Context context;
    private Notification notification;
    private NotificationManager manager;
    private RemoteViews views;
    /**
     * The popup currently on screen, or null; showPopup replaces it and its dismiss listener
     * clears it.
     */
    private NotificationPopup popup;
    /**
     * Copied from the builder in build(); when false, notify only posts the system notification.
     */
    private boolean popupEnabled = false;
    /**
     * Bound to the main looper so popup display and the auto-hide timer run on the UI thread,
     * whatever thread calls notify.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Hides the in-app popup once it has been shown for a while
    private Runnable hideRunnable = new Runnable() {
        public void run() {
            if (CustomNotification.this.popup != null) {
                CustomNotification.this.popup.hide();
            }

        }
    };

    /**
     * The RemoteViews given here become the popup's content; build() passes the builder's heads-up
     * view, which may be null.
     */
    public CustomNotification(Context cxt, Notification notification, RemoteViews remoteViews) {
        this.context = cxt;
        this.notification = notification;
        this.views = remoteViews;

        this.manager = (NotificationManager) cxt.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Posts the notification under the given id, so a later call with the same id replaces it; the
     * popup is queued on the handler rather than shown inline so it is created on the main thread.
     */
    public void notify(int id) {
        this.manager.notify(id, this.notification);
        if (this.popupEnabled) {
            this.handler.post(new Runnable() {
                public void run() {
                    CustomNotification.this.showPopup();
                }
            });
        }

    }

    private void showPopup() {
        // The old popup's listener is cleared before it is dismissed, so its onDismissed callback
        // cannot release or null out the popup field that is about to hold the new popup.
        if (this.popup != null) {
            this.popup.setOnDismissListener(null);
            this.popup.dismiss();
            this.popup = null;
        }

        this.popup = new NotificationPopup(this.context, this.views, this.notification);
        this.popup.setOnDismissListener(new BasePopup.DismissListener() {
            // Releasing the popup and cancelling the pending hide keeps the timer from acting on a
            // popup that is already gone.
            public void onDismissed() {
                CustomNotification.this.popup.release();
                CustomNotification.this.popup = null;
                CustomNotification.this.handler.removeCallbacks(CustomNotification.this.hideRunnable);
            }
        });
        // Dragging restarts the auto-hide timer
        this.popup.setStateDraggingListener(new NotificationPopup.DraggingListener() {
            public void onDragStart() {
                CustomNotification.this.handler.removeCallbacks(CustomNotification.this.hideRunnable);
                CustomNotification.this.handler.postDelayed(CustomNotification.this.hideRunnable, 5000L);
            }
        });
        this.popup.show();
        // Schedules the hide 5000 ms after showing; for example, a drag at 3 s cancels it and
        // moves it to 8 s.
        this.handler.postDelayed(this.hideRunnable, 5000L);
    }

    /**
     * Fluent builder in which every setter forwards to the wrapped Notification.Builder and
     * returns this; some setters also store the value for use in build().
     */
    public static class ExtendedBuilder {
        private CharSequence contentTitle;
        private CharSequence contentText;
        private int smallIcon;
        private Context context;
        private Notification.Builder notificationBuilder;
        private Notification notification;
        private RemoteViews headsUpView;
        private RemoteViews contentView;
        private boolean hasContentView = false;
        private boolean hasBigContentView = false;
        private RemoteViews bigContentView;
        private boolean popupEnabled = false;
        private CustomNotification customNotification;
        /**
         * A value of -1 means not set by the caller, and build() then applies its own defaults and
         * priority on API 21 to 25.
         */
        private int defaults = -1;
        private int priority = -1;
        private final NotificationManager manager;

        /**
         * Uses the application context rather than the caller's. On API 26+, a null or empty
         * channelId selects a default channel id from StringDecoder; otherwise channelId names the
         * channel and also serves as its display name. A missing channel is created with
         * importance 4 (high) before the builder is bound to it, and below 26 the builder has no
         * channel.
         */
        public ExtendedBuilder(Context context, @Nullable String channelId) {
            this.context = context.getApplicationContext();

            this.manager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 26 && this.manager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    if (this.manager.getNotificationChannel(StringDecoder.decode("")) == null) {
                        this.createChannel(StringDecoder.decode(""), StringDecoder.decode(""), 4);
                    }

                    this.notificationBuilder = new Notification.Builder(this.context, StringDecoder.decode(""));
                } else {
                    if (this.manager.getNotificationChannel(channelId) == null) {
                        this.createChannel(channelId, channelId, 4);
                    }

                    this.notificationBuilder = new Notification.Builder(this.context, channelId);
                }
            } else {
                this.notificationBuilder = new Notification.Builder(this.context);
            }

        }

        /**
         * Only reached on API 26+, where NotificationChannel exists; importance is a
         * NotificationManager importance level.
         */
        @TargetApi(26)
        private void createChannel(String id, String name, int importance) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            this.manager.createNotificationChannel(channel);
        }

        /**
         * Empty until build() has run, because the channel is read from the built notification;
         * also empty below API 26.
         */
        public String getChannelId() {
            return Build.VERSION.SDK_INT >= 26 && this.notification != null ? this.notification.getChannelId() : "";
        }

        /**
         * Recording the priority stops build() from overriding it with its own value.
         */
        @Deprecated
        public ExtendedBuilder setPriority(int p) {
            this.priority = p;
            this.notificationBuilder.setPriority(p);
            return this;
        }

        public ExtendedBuilder setSmallIcon(int i) {
            this.smallIcon = i;
            this.notificationBuilder.setSmallIcon(i);
            return this;
        }

        public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
            this.notificationBuilder.setDeleteIntent(intent);
            return this;
        }

        /**
         * API 24+ uses the subtext slot; older versions show the text as content info instead.
         */
        public ExtendedBuilder setSubText(CharSequence text) {
            if (Build.VERSION.SDK_INT >= 24) {
                this.notificationBuilder.setSubText(text);
            } else {
                this.notificationBuilder.setContentInfo(text);
            }

            return this;
        }

        public ExtendedBuilder setContentTitle(CharSequence contentTitle) {
            this.contentTitle = contentTitle;
            this.notificationBuilder.setContentTitle(contentTitle);
            return this;
        }

        public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            this.notificationBuilder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public CustomNotification build() {
            // On API 21 to 25, heads-up display depends on priority and defaults, so unset values
            // become priority 1 (high) and defaults -1 (all sound, vibration and lights); on 26+
            // the channel importance governs this instead.
            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                if (this.priority == -1) {
                    this.notificationBuilder.setPriority(1);
                }

                if (this.defaults == -1) {
                    this.notificationBuilder.setDefaults(-1);
                }
            }

            // Built before the version-specific patches below, which write into the built object's
            // fields directly.
            this.notification = this.notificationBuilder.build();
            if (Build.VERSION.SDK_INT >= 21) {
                // Assigned even when headsUpView is null; below 21 there is no heads-up field, so
                // with popups enabled a default layout is built for the popup.
                this.notification.headsUpContentView = this.headsUpView;
            } else if (this.popupEnabled) {
                this.createDefaultView();
            }

            if (this.hasContentView) {
                this.notification.contentView = this.contentView;
            }

            if (this.hasBigContentView && Build.VERSION.SDK_INT >= 16) {
                this.notification.bigContentView = this.bigContentView;
            }

            // The heads-up view doubles as the popup content, so the popup shows the same layout
            // as the system heads-up.
            this.customNotification = new CustomNotification(this.context, this.notification, this.headsUpView);
            this.customNotification.popupEnabled = this.popupEnabled;
            return this.customNotification;
        }

        /**
         * Recording defaults stops build() from replacing them; passing -1 gives the same result
         * as leaving them unset.
         */
        public ExtendedBuilder setDefaults(int defaults) {
            this.defaults = defaults;
            this.notificationBuilder.setDefaults(defaults);
            return this;
        }

        public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= 14) {
                this.notificationBuilder.setProgress(max, progress, indeterminate);
            }

            return this;
        }

        /**
         * From API 24 the timestamp is hidden unless showWhen is enabled, so it is switched on
         * here.
         */
        public ExtendedBuilder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= 24) {
                this.notificationBuilder.setShowWhen(true);
            }

            this.notificationBuilder.setWhen(when);
            return this;
        }

        public ExtendedBuilder setContentIntent(PendingIntent intent) {
            this.notificationBuilder.setContentIntent(intent);
            return this;
        }

        /**
         * Before build() getChannelId is empty, so calls made while configuring the builder take
         * the Notification.Builder path; only after build() does this look up and modify the
         * channel object.
         */
        public ExtendedBuilder setSound(Uri uri) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(this.getChannelId())) {
                NotificationChannel channel = this.manager.getNotificationChannel(this.getChannelId());
                if (channel != null) {
                    channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                this.notificationBuilder.setSound(uri);
            }

            return this;
        }

        public ExtendedBuilder setOngoing(boolean ongoing) {
            this.notificationBuilder.setOngoing(ongoing);
            return this;
        }

        /**
         * Makes the same channel-or-builder choice as setSound, with the same dependence on
         * whether build() has run.
         */
        public ExtendedBuilder setVibrate(long[] pattern) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(this.getChannelId())) {
                NotificationChannel channel = this.manager.getNotificationChannel(this.getChannelId());
                if (channel != null) {
                    channel.setVibrationPattern(pattern);
                }
            } else {
                this.notificationBuilder.setVibrate(pattern);
            }

            return this;
        }

        /**
         * On API 26+ the view is also handed to the builder; on 21 and later, build() additionally
         * copies it into the notification's headsUpContentView field.
         */
        public ExtendedBuilder setHeadsUpView(RemoteViews headsUpView) {
            this.headsUpView = headsUpView;
            if (Build.VERSION.SDK_INT >= 26) {
                this.notificationBuilder.setCustomHeadsUpContentView(headsUpView);
            }

            return this;
        }

        public ExtendedBuilder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            this.notificationBuilder.setContentText(contentText);
            return this;
        }

        public ExtendedBuilder setGroup(String group) {
            if (Build.VERSION.SDK_INT >= 20) {
                this.notificationBuilder.setGroup(group);
            }

            return this;
        }

        /**
         * Null until build() has run.
         */
        public Notification getNotification() {
            return this.notification;
        }

        /**
         * Null until build() has run; each build() call replaces it with a new instance.
         */
        public CustomNotification getCustomNotification() {
            return this.customNotification;
        }

        // Fallback heads-up layout built from the small icon, title and text
        private void createDefaultView() {
            // Skipped when a heads-up view already exists or no small icon was set; title and text
            // are used as stored at build time and may be null.
            if (this.headsUpView == null && this.smallIcon != 0) {
                RemoteViews headsUpView = new RemoteViews(this.context.getPackageName(), ServiceRequest.customLayout);
                headsUpView.setImageViewResource(AgreementCallback.iconId, this.smallIcon);
                headsUpView.setTextViewText(AgreementCallback.titleId, this.contentTitle);
                headsUpView.setTextViewText(AgreementCallback.contentTextId, this.contentText);
                // Goes through setHeadsUpView so the new view is stored and later passed to the
                // CustomNotification constructor.
                this.setHeadsUpView(headsUpView);
            }
        }
    }
}

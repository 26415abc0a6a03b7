/*
 * Declares one callback that builds an extended notification builder from download info.
 */
package app.config2;


import app.notification.ui.CustomNotification;

public interface ArrayEncoder {

    CustomNotification.ExtendedBuilder createBuilder(DownloadInfo info);

}

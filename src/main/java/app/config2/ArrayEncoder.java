package app.config2;

import app.download.DownloadInfo;
import app.notification.ui.CustomNotification;

public interface ArrayEncoder {

    CustomNotification.ExtendedBuilder createBuilder(DownloadInfo info);

}

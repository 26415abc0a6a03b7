package app.crash.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import hera.crash.CrashReportStore;

/** A crash report with what is sent along with it: the app, its build and process times. */
public class UpdateInfo implements Parcelable {

    public String processName;
    public String channel;
    public String key;
    public String platform;
    public String versionCode;
    public String reportId;
    public long startTime;
    public long startUptime;
    public CrashReportStore report;

    public UpdateInfo() {
    }

    /** The info that an intent carries, whatever its key. */
    public static UpdateInfo from(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String name : extras.keySet()) {
                if (extras.get(name) instanceof UpdateInfo) {
                    return (UpdateInfo) extras.get(name);
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processName);
        dest.writeString(channel);
        dest.writeString(key);
        dest.writeString(platform);
        dest.writeString(versionCode);
        dest.writeString(reportId);
        dest.writeLong(startTime);
        dest.writeLong(startUptime);
        dest.writeParcelable(report, flags);
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            UpdateInfo info = new UpdateInfo();
            info.processName = source.readString();
            info.channel = source.readString();
            info.key = source.readString();
            info.platform = source.readString();
            info.versionCode = source.readString();
            info.reportId = source.readString();
            info.startTime = source.readLong();
            info.startUptime = source.readLong();
            info.report = source.readParcelable(CrashReportStore.class.getClassLoader());
            return info;
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}

/*
 * Mutable holder for one download's state that can cross process or component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel carries no field names; CREATOR is the entry point Android uses to rebuild instances.
 */
package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

/** One download as the listeners and the notifier see it; sent in the download broadcasts as a Parcelable. */
public class DownloadInfo implements Parcelable {

    public long id;
    public int errorCode;
    public int downloadedBytes;
    public int totalBytes;
    public int retryCount;
    public int status;
    public int threadCount;
    public String url;
    public String title;
    public int mediaKind;
    public boolean visible;
    public long size;
    public long lastModified;
    public String metadata;
    public String source;
    public int type;
    public String tag;
    public boolean hidden;
    public String notes;
    public long total;
    public long done;
    public int percent;
    public String errorMessage;

    public DownloadInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field added, removed or reordered on
     * one side only shifts every later read onto the wrong value.
     */
    protected DownloadInfo(Parcel in) {
        id = in.readLong();
        errorCode = in.readInt();
        downloadedBytes = in.readInt();
        totalBytes = in.readInt();
        retryCount = in.readInt();
        status = in.readInt();
        threadCount = in.readInt();
        url = in.readString();
        title = in.readString();
        mediaKind = in.readInt();
        // Booleans travel as ints; any non-zero value reads back as true.
        visible = in.readInt() != 0;
        size = in.readLong();
        lastModified = in.readLong();
        metadata = in.readString();
        source = in.readString();
        type = in.readInt();
        tag = in.readString();
        hidden = in.readInt() != 0;
        notes = in.readString();
        total = in.readLong();
        done = in.readLong();
        percent = in.readInt();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must mirror the constructor's read order; string fields may be null, since
        // Parcel.writeString accepts null.
        out.writeLong(id);
        out.writeInt(errorCode);
        out.writeInt(downloadedBytes);
        out.writeInt(totalBytes);
        out.writeInt(retryCount);
        out.writeInt(status);
        out.writeInt(threadCount);
        out.writeString(url);
        out.writeString(title);
        out.writeInt(mediaKind);
        out.writeInt(visible ? 1 : 0);
        out.writeLong(size);
        out.writeLong(lastModified);
        out.writeString(metadata);
        out.writeString(source);
        out.writeInt(type);
        out.writeString(tag);
        out.writeInt(hidden ? 1 : 0);
        out.writeString(notes);
        out.writeLong(total);
        out.writeLong(done);
        out.writeInt(percent);
        out.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}

package app.config2;

import com.jpandroid.scanaccts.R;

/** String ids of the download receiver's toasts. */
public final class IntCountingArrayAdapter {
    public static final int emptyMessage = R.string.download_file_missing;
}

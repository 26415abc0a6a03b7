package app.sync;

import android.content.Context;

import app.metrics.SyncRequest;

/** Reads the report server's answer to an event batch (see ResponseParser). */
public class FrameReader extends ResponseParser<SyncWorker> {
    public FrameReader(Context context, SyncRequest request) {
    }
}

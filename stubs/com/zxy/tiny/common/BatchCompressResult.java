// Stand-in for com.zxy.tiny.common.BatchCompressResult (the Tiny image compressor, not served): the result fields
// the app's result dispatcher reads.
package com.zxy.tiny.common;

public class BatchCompressResult {
    public boolean success;
    public CompressResult[] results;
    public Throwable throwable;
}

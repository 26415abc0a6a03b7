// Stand-in for com.zxy.tiny.common.CompressResult (the Tiny image compressor, not served): the result fields the
// app's result dispatcher reads.
package com.zxy.tiny.common;

import android.graphics.Bitmap;

public class CompressResult {
    public boolean success;
    public String outfile;
    public Bitmap bitmap;
    public Throwable throwable;
}

/*
 * Turns a generic result into a call on the typed callback stored in callback. The branch is
 * chosen by the callback's runtime type, and the result must match that branch: Bitmap, Bitmap[],
 * CompressResult or BatchCompressResult. A null or mismatched result reports false with null
 * values and the incoming error. Otherwise success, values and error are taken from the result.
 * The field is public and read on every call, so replacing it redirects later results.
 */
package app.compress.AgreementProvider.ActivityRouter;

import android.graphics.Bitmap;

import com.zxy.tiny.common.BatchCompressResult;
import com.zxy.tiny.common.CompressResult;

/**
 * 压缩结果分发器， 按需分类将结果转发
 */
public class ResultDispatcher<T> implements ResultCallback<T> {
    /**
     * When null, onResult does nothing; a callback of none of the six handled subtypes is also
     * ignored.
     */
    public AgreementCallback callback;

    public ResultDispatcher(AgreementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T outfile, Throwable error) {
        if (callback != null) {
            // Order matters: an object that implements several callback interfaces is served only
            // by the first matching branch. For example, one that is both BitmapCallback and
            // StringCallback only ever receives Bitmap results.
            if (callback instanceof BitmapCallback) {
                // On success the incoming error is discarded and null is sent; on failure the
                // incoming error is forwarded.
                if (outfile == null || !(outfile instanceof Bitmap)) {
                    ((BitmapCallback) callback).onResult(false, null, error);
                } else {
                    ((BitmapCallback) callback).onResult(true, (Bitmap) outfile, null);
                }
            } else if (callback instanceof BitmapArrayCallback) {
                // Only a Bitmap[] result counts as success; a single Bitmap here is treated as
                // failure.
                if (outfile == null || !(outfile instanceof Bitmap[])) {
                    ((BitmapArrayCallback) callback).onResult(false, null, error);
                } else {
                    ((BitmapArrayCallback) callback).onResult(true, (Bitmap[]) outfile, null);
                }
            } else if (callback instanceof StringCallback) {
                // For a CompressResult, the flag and throwable come from the result, so a non-null
                // result can still report failure.
                if (outfile == null || !(outfile instanceof CompressResult)) {
                    ((StringCallback) callback).onResult(false, null, error);
                } else {
                    ((StringCallback) callback).onResult(((CompressResult) outfile).success, ((CompressResult) outfile).outfile, ((CompressResult) outfile).throwable);
                }
            } else if (callback instanceof BitmapPathCallback) {
                // The failure path sends null for both the bitmap and the path.
                if (outfile == null || !(outfile instanceof CompressResult)) {
                    ((BitmapPathCallback) callback).onResult(false, null, null, error);
                } else {
                    ((BitmapPathCallback) callback).onResult(((CompressResult) outfile).success, ((CompressResult) outfile).bitmap, ((CompressResult) outfile).outfile, ((CompressResult) outfile).throwable);
                }
            } else if (callback instanceof StringArrayCallback) {
                // A batch whose results array is null counts as failure, while individual null
                // entries are kept as null paths.
                if (outfile == null || !(outfile instanceof BatchCompressResult) || ((BatchCompressResult) outfile).results == null) {
                    ((StringArrayCallback) callback).onResult(false, null, error);
                } else {
                    final BatchCompressResult batchCompressResult = (BatchCompressResult) outfile;
                    // The output array has the same length as results. For example, results [r0,
                    // null, r2] give outfiles [r0.outfile, null, r2.outfile].
                    final String[] outfiles = new String[batchCompressResult.results.length];
                    for (int i = 0; i < batchCompressResult.results.length; i++) {
                        outfiles[i] = batchCompressResult.results[i] == null ? null : batchCompressResult.results[i].outfile;
                    }
                    ((StringArrayCallback) callback).onResult(batchCompressResult.success, outfiles, batchCompressResult.throwable);
                }
            } else if (callback instanceof BitmapArrayStringArrayCallback) {
                if (outfile == null || !(outfile instanceof BatchCompressResult) || ((BatchCompressResult) outfile).results == null) {
                    ((BitmapArrayStringArrayCallback) callback).onResult(false, null, null, error);
                } else {
                    final BatchCompressResult batchCompressResult = (BatchCompressResult) outfile;

                    // Both arrays share indexes, so bitmaps[i] and outfiles[i] describe the same
                    // batch entry, and a null entry yields null in both.
                    final Bitmap[] bitmaps = new Bitmap[batchCompressResult.results.length];
                    final String[] outfiles = new String[batchCompressResult.results.length];
                    for (int i = 0; i < batchCompressResult.results.length; i++) {
                        bitmaps[i] = batchCompressResult.results[i] == null ? null : batchCompressResult.results[i].bitmap;
                        outfiles[i] = batchCompressResult.results[i] == null ? null : batchCompressResult.results[i].outfile;
                    }
                    ((BitmapArrayStringArrayCallback) callback).onResult(batchCompressResult.success, bitmaps, outfiles, batchCompressResult.throwable);
                }
            }
        }
    }
}

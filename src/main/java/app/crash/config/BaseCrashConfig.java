/*
 * Loads the shared crash filter from a stream opened by FILE_NAME through CloudFacade. Loading
 * happens once during construction and again each time the agreement callback fires, and each call
 * passes its own source string to the filter. Subclasses supply the other CrashConfig settings.
 */
package app.crash.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.cloud.config.CloudFacade;
import app.crash.filter.CrashFilter;
import app.crash.filter.CrashFilterFactory;
import app.tracker.support.util.StringDecoder;
import hera.mode.IoUtil;

public abstract class BaseCrashConfig implements CrashConfig {

    public static final String FILE_NAME = StringDecoder.decode("");
    public final CrashFilter filter = CrashFilterFactory.create();

    public BaseCrashConfig() {
        loadFilter(StringDecoder.decode(""));
        // The callback reloads into the same filter instance, so code that already holds
        // getFilter() sees the new rules without asking again.
        CloudFacade.fetchAgreement(new CloudFacade.AgreementCallback() {
            @Override
            public void onAgreement(String key) {
                loadFilter(StringDecoder.decode(""));
            }
        }, StringDecoder.decode(""));
    }

    public final void loadFilter(String source) {
        InputStream stream = CloudFacade.open(FILE_NAME);
        // When no stream opens, a warning is logged and the filter is not touched.
        if (stream == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            try {
                // keeps the IOException catch below valid
                if (false) {
                    throw (IOException) null;
                }
                filter.accept(stream, source);
            } catch (IOException ex) {
                // An IOException from the filter is rethrown unchecked; during the first load it
                // escapes the constructor.
                throw new RuntimeException(ex);
            } finally {
                IoUtil.close(stream);
            }
        }
    }

    @Override
    public CrashFilter getFilter() {
        return filter;
    }

}

/*
 * Abstract base for cancelable API work of type T that holds a public callback and parser and
 * offers static helpers; it leaves the Cancelable methods to subclasses.
 */
package app.data.cache.base;

import app.logging.api.ApiRequest;
import app.data.network.api.Callback;
import app.common.net.parser.BaseApiParser;
import com.weldeza.common_data.api.BaseApiMTaskAnonymous;

public abstract class BaseCancelable<T> implements Cancelable<T> {

    public Callback<T> callback;
    public BaseApiParser dialogListener;

    /**
     * Returns the dialogListener field of the given instance directly.
     */
    public static BaseApiParser getDialogListener(BaseCancelable<?> base) {
        return base.dialogListener;
    }

    public static BaseApiMTaskAnonymous createTask(BaseCancelable<?> base) {
        return new BaseApiMTaskAnonymous();
    }

    public final ApiRequest.Handle handle() {
        // always throws a NullPointerException
        throw null;
    }

}

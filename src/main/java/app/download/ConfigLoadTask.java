/*
 * Base for response parsers that produce a Boolean. It keeps the ThrottledTask callback holder
 * passed in at construction and exposes it to subclasses through getCallbackHolder.
 */
package app.download;

import android.content.Context;

import app.cache.config.sync.ThrottledTask;
import app.net.parse.ResponseParser;
import stream.InputReader;

public abstract class ConfigLoadTask extends ResponseParser<Boolean> {

    public final ThrottledTask.CallbackHolder callbackHolder;

    static {
        new ConstructorMarker((byte) 0);
    }

    public final ThrottledTask.CallbackHolder getCallbackHolder() {
        return this.callbackHolder;
    }

    @Override
    public void skipHeader(InputReader reader) {
        // 读出开头的 short 值，结果不使用
        reader.readShort();
    }

    public ConfigLoadTask(Context context, ThrottledTask.CallbackHolder callbackHolder) {
        super(context);
        this.callbackHolder = callbackHolder;
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {

        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}

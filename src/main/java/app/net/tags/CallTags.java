/*
 * Keeps a string tag per OkHttp Call in a synchronized weak-keyed map, so an entry goes once its
 * Call is unreachable.
 */
package app.net.tags;

import androidx.annotation.AnyThread;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class CallTags {

    public static Map<Call, String> tags = Collections
            .synchronizedMap(new WeakHashMap<Call, String>());

    /**
     * Returns null for a call that has no tag.
     */
    @AnyThread
    public static String getTag(Call call) {
        return tags.get(call);
    }
}

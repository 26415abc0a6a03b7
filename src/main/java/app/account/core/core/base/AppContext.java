/*
 * Gives preparers a single way to reach the Android Context they work with.
 */
package app.account.core.core.base;

import android.content.Context;

public interface AppContext {
    Context getContext();
}

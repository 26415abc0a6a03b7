/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.internal;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface ThreadConfig extends ReadableConfig {
    Config.Option<Executor> OPTION_BACKGROUND_EXECUTOR = Config.Option.create("camerax.core.thread.backgroundExecutor", Executor.class);
}

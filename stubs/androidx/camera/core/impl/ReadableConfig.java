/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.impl;

/** A config that reads its options from another one. */
public interface ReadableConfig extends Config {
    Config getConfig();
}

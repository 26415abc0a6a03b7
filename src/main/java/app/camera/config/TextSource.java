/*
 * A final class whose single text getter fails whenever it is called.
 */
package app.camera.config;

final public class TextSource {
    // 调用即抛出 NullPointerException
    public final String getText() {
        throw null;
    }
}

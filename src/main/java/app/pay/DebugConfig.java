/*
 * Global switch, read by WechatPayHelper, that turns on verbose payment logging.
 */
package app.pay;

public final class DebugConfig {
    public static boolean enabled;

    /**
     * 调试模式是否启动
     */
    public static final boolean isEnabled() {
        return enabled;
    }
}

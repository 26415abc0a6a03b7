/*
 * Runs three checks on the current process: loading a decoded class name through the system class
 * loader, scanning the memory maps for library or jar entries, and inspecting the stack of a
 * throwable held by the instance. The two static checks are independent of each other.
 * isStackSuspicious reads only the throwable passed to the constructor, so its result depends on
 * where that throwable was created. The maps and stack checks print their exceptions and keep
 * their default flags.
 */
package app.security;

import androidx.annotation.UiThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.tables.EncodedTables;
import lib.core.codec.text.ByteDecoder;

/**
 * Xposed相关检测
 */
public final class XposedDetector {
    /**
     * Only its stack trace is read, by isStackSuspicious.
     */
    public final Throwable throwable;

    /**
     * @param throwable 用于检查调用堆栈的异常
     */
    public XposedDetector(Throwable throwable){
        this.throwable = throwable;
    }

    //通过系统类加载器加载解码后的类名，出现ClassNotFoundException以外的异常时返回true
    public static boolean hasAbnormalClassLoad() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(
                    ByteDecoder.decode(EncodedTables.encodedClassName));
        } catch (Exception e) {
            // A successful load and ClassNotFoundException both lead to false; only other
            // exception types return true.
            if (!(e instanceof ClassNotFoundException)) {
                return true;
            }
        }
        return false;
    }

    //检查maps中是否有包含"xpose"的.so或.jar条目
    public static boolean hasXposedMapEntries() {
        Set<String> libs = new HashSet<>();
        // Same file as /proc/self/maps, reached through the process ID.
        String mapName = "/proc/" + android.os.Process.myPid() + "/maps";
        try (BufferedReader reader = new BufferedReader(new FileReader(mapName))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lowercasing with Locale.ROOT makes the xpose match case-insensitive; the set
                // drops duplicate lines, but only its emptiness is used.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    if (line.toLowerCase(Locale.ROOT).contains("xpose"))
                        libs.add(line);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return !libs.isEmpty();
    }

    //检查堆栈
    @UiThread
    public final boolean isStackSuspicious(){
        boolean flag = false;
        boolean flagZygoteHasInit=false;  //在堆栈中包含ZygoteInit
        boolean bottomStackIsZygote = false;  //堆栈底部调用ZygoteInit
        try {
            StackTraceElement[] e = throwable.getStackTrace();
            if (e != null){
                int identification = 0;
                // identification tracks the frame index, so ZygoteInit counts as the bottom only
                // at index e.length - 1; for example, with 5 frames it must sit at index 4.
                for (StackTraceElement stack : e) {
                    String text = stack.toString();
                    if (text.contains(ByteDecoder.decode(EncodedTables.encodedStackMarker))) {
                        flag = true;
                    }
                    if (text.contains("com.android.internal.os.ZygoteInit")) {
                        flagZygoteHasInit = true;
                        if (e.length -1 == identification){
                            bottomStackIsZygote = true;
                            break;
                        }
                    }
                    identification++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder("flag =").append(flag).append("，hasZygote=").append(flagZygoteHasInit)
                .append(",bottomStackIsZygote=").append(bottomStackIsZygote);
        //堆栈中出现标记，或找不到ZygoteInit，或ZygoteInit不在堆栈底部时返回true
        return flag || !flagZygoteHasInit || !bottomStackIsZygote;
    }
}

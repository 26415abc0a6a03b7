package app.event.storage;

import app.storage.media.image.ProcessNames;

/**
 * SystemInfo - Delegates to ProcessInfo for a name
 * 
 * Usage example:
 * String systemName = SystemInfo.getName();
 */
public class SystemInfo {

    /**
     * Get the name
     * 
     * @return - Name from ProcessInfo
     */
    public static String getName() {
        return ProcessNames.Companion.getProcessName();
    }
}

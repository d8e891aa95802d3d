/*
 * Lazily created singleton that keeps the last message and returns it only when the cached config
 * enables stack traces; with no config, or with stack traces off, it returns "".
 */
package ir.syvotra.app;

public final class DebugInfoHolder {

    public static DebugInfoHolder instance;

    public String lastMessage = "";

    public String getLastMessage() {
        if (SyvotraUtils.getCachedConfig() == null || !SyvotraUtils.getCachedConfig().isStackTraceEnabled()) return "";
        return lastMessage == null ? "" : lastMessage;
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DebugInfoHolder getInstance() {
        if(instance == null) {
            instance = new DebugInfoHolder();
        }
        return instance;
    }
}

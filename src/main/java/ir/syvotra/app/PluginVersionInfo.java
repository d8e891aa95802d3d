package ir.syvotra.app;

/** The version of the plugin wrapping the SDK ("-" for a plain Android app). */
final class PluginVersionInfo {
    static String pluginVersion = "-";

    private PluginVersionInfo() {
    }
}

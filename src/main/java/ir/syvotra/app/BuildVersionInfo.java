package ir.syvotra.app;

/** The SDK's build number, as sent in error reports. */
final class BuildVersionInfo {
    static final int versionCode = SdkBuildInfo.buildNumber;

    private BuildVersionInfo() {
    }
}

/*
 * Holds a single static build-number constant for the SDK.
 */
package ir.syvotra.app;

public abstract class SdkBuildInfo {
    public static final Integer buildNumber = 100000399;
}

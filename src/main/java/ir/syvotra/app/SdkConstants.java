package ir.syvotra.app;

/** Shared helpers of the SDK. */
final class SdkConstants {
    /** Makes the string builders the SDK's log and text helpers use. */
    interface StringBuilderFactory {
        StringBuilder create(String initial);
    }

    static final StringBuilderFactory stringBuilderFactory = StringBuilder::new;

    private SdkConstants() {
    }
}

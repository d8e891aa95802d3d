package ir.syvotra.app.models;

/** The SDK flavour named in ad requests. */
public enum SdkPlatformEnum {
    SYVOTRA, SYVOTRA_PLUS
}

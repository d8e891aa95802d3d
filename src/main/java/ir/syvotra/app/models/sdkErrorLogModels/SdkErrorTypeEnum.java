package ir.syvotra.app.models.sdkErrorLogModels;

/** Where in the SDK an error happened. */
public enum SdkErrorTypeEnum {
    SYVOTRA_BANNER, SYVOTRA_VIDEO, SYVOTRA_NATIVE, SYVOTRA_GENERAL
}

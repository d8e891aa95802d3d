package ir.syvotra.app.models;

/** What a creative promotes. */
public enum CreativeTypeEnum {
    INSTALL, CONTENT
}

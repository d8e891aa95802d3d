package ir.syvotra.app.models;

/** How a video ad is played: streamed, or cached before showing. */
public enum CacheTypeEnum {
    STREAMED, CACHED, UNKNOWN
}

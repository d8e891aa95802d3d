package ir.syvotra.app;

/** How many ads a zone keeps ready. */
public enum CacheSize {
    NONE, SMALL, MEDIUM, LARGE
}

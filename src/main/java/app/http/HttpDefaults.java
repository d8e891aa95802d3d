/*
 * Holds default HTTP request constants: a timeout of 60 * 1000 = 60000, the GET method, and a
 * shared DEFAULT instance.
 */
package app.http;

import org.jetbrains.annotations.NotNull;

/**
 * Default HTTP request settings.
 */
public final class HttpDefaults {

    /**
     * Default timeout.
     */
    public static final int DEFAULT_TIMEOUT = 60 * 1000;


    @NotNull
    public static final String DEFAULT_METHOD = "GET";

    public static final HttpDefaults DEFAULT = new HttpDefaults(0);

    public HttpDefaults() {
    }

    public HttpDefaults(int i) {
    }
}

package ir.syvotra.app;

/** Levels of the SDK's error reports; the value is what the report carries. */
public enum LogLevel {
    DEBUG("debug"), INFO("info"), WARNING("warning"), ERROR("error"), FATAL("fatal");

    private final String value;

    LogLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

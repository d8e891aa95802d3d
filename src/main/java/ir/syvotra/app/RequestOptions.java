package ir.syvotra.app;

public final class RequestOptions extends BaseSerializable {

    public Integer timeout;
    public Integer minWidth;
    public Integer minHeight;
    public Boolean consent = null;
    public boolean muted = false;
    public boolean autoPlay = false;
    public int retryCount = 0;
    public String placementKey = null;
    public boolean dismissed = false;

    public RequestOptions() {
        super(0);
    }
}

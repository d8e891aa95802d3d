package ir.syvotra.app;

/**
 * Boxed fields let null mean the response left a value out.
 */
public final class AdResponseParams extends BaseSerializable {

    public String clickUrl;
    public Integer minBitrate;
    public String url;
    public Integer maxBitrate;
    public Integer duration;
    public String format;
    public String mimeType;
    public Integer bidFloor;
    public Integer height;
    public Integer width;
    public Integer skipOffset;
    public String title;

    public AdResponseParams() {
        super(0);
        clickUrl = null;
        url = null;
        format = null;
        mimeType = null;
        title = null;
        minBitrate = null;
        maxBitrate = null;
        duration = null;
        bidFloor = null;
        height = null;
        width = null;
        skipOffset = null;
    }

    /**
     * Leaves every field at its default of null, the same as the no-arg constructor.
     */
    public AdResponseParams(int variant) {
        super(0);
    }
}

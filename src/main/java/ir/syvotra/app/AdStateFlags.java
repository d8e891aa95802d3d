package ir.syvotra.app;

/**
 * All four flags start false; super receives 0.
 */
public final class AdStateFlags extends BaseSerializable {

    public boolean loaded;
    public boolean shown;
    public boolean clicked;
    public boolean closed;

    public AdStateFlags() {
        super(0);
        loaded = false;
        shown = false;
        clicked = false;
        closed = false;
    }
}

/*
 * Plain holder of optional String and Integer settings, built on a BaseSerializable that is
 * constructed with 0.
 */
package ir.syvotra.app;

/**
 * The back dialog's texts, colours and backgrounds; null means a value was not given.
 */
public final class AdResponseParams extends BaseSerializable {

    public String negativeButtonText;
    public Integer positiveTextColor;
    public String message;
    public Integer negativeTextColor;
    public Integer titleTextColor;
    public String positiveButtonText;
    public String backDisabledToastMessage;
    public Integer positiveBackgroundResId;
    public Integer backgroundResId;
    public Integer messageTextColor;
    public Integer negativeBackgroundResId;
    public String title;

    public AdResponseParams() {
        super(0);
        negativeButtonText = null;
        message = null;
        positiveButtonText = null;
        backDisabledToastMessage = null;
        title = null;
        positiveTextColor = null;
        negativeTextColor = null;
        titleTextColor = null;
        positiveBackgroundResId = null;
        backgroundResId = null;
        messageTextColor = null;
        negativeBackgroundResId = null;
    }

    /**
     * The int argument is ignored, and every field keeps its Java default. For these String and
     * Integer fields that default is null, so this constructor yields the same values as the
     * no-argument one.
     */
    public AdResponseParams(int variant) {
        super(0);
    }
}

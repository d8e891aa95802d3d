/*
 * Holds the caller's choices for how an ad is shown, read and written through plain getters and
 * setters with no checks or side effects. A fresh instance has rotation unlocked (3) and a start
 * duration of 0. Immersive mode, the back block, the video banner back button and the dialog all
 * start off, and every text, color and resource id starts null.
 */
package ir.syvotra.app;

/** How an ad is shown: orientation, immersive mode and the back button with its warning dialog. */
public class SyvotraShowOptions implements NoProguard {
    /**
     * The three named rotation modes.
     */
    public static final int ROTATION_LOCKED_PORTRAIT = 1;
    public static final int ROTATION_LOCKED_LANDSCAPE = 2;
    public static final int ROTATION_UNLOCKED = 3;

    /**
     * Stays ROTATION_UNLOCKED until setRotationMode is called.
     */
    private int rotationMode = ROTATION_UNLOCKED;
    private boolean immersiveMode;
    /**
     * backDisabled and backDisabledToastMessage are set separately; turning one on does not fill
     * in the other.
     */
    private boolean backDisabled;
    private boolean videoBannerDeviceBackButton;
    /**
     * Stored as an int with no unit conversion or range check, so negative values are kept as
     * given.
     */
    private int videoBannerDeviceBackButtonStartDuration;
    /**
     * showDialog and the warnBackPressedDialog fields below are independent: setting the dialog's
     * texts or colors does not turn showDialog on.
     */
    private boolean showDialog;
    private String backDisabledToastMessage;
    private String warnBackPressedDialogTitle;
    /**
     * Color and resource id fields are boxed Integer, so null can mark them unset, whereas the int
     * fields start at 0.
     */
    private Integer warnBackPressedDialogTitleTextColor;
    private String warnBackPressedDialogMessage;
    private Integer warnBackPressedDialogMessageTextColor;
    private Integer warnBackPressedDialogBackgroundResId;
    /**
     * The positive and negative buttons each have their own text, text color and background
     * resource id.
     */
    private String warnBackPressedDialogPositiveButtonText;
    private Integer warnBackPressedDialogPositiveButtonTextColor;
    private Integer warnBackPressedDialogPositiveButtonBackgroundResId;
    private String warnBackPressedDialogNegativeButtonText;
    private Integer warnBackPressedDialogNegativeButtonTextColor;
    private Integer warnBackPressedDialogNegativeButtonBackgroundResId;

    public int getRotationMode() {
        return rotationMode;
    }

    /**
     * Accepts any int; only 1, 2 and 3 have named constants, and other values pass through
     * unchecked.
     */
    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public boolean isImmersiveMode() {
        return immersiveMode;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public boolean isBackDisabled() {
        return backDisabled;
    }

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public boolean isVideoBannerDeviceBackButton() {
        return videoBannerDeviceBackButton;
    }

    public void setVideoBannerDeviceBackButton(boolean videoBannerDeviceBackButton) {
        this.videoBannerDeviceBackButton = videoBannerDeviceBackButton;
    }

    public int getVideoBannerDeviceBackButtonStartDuration() {
        return videoBannerDeviceBackButtonStartDuration;
    }

    public void setVideoBannerDeviceBackButtonStartDuration(int videoBannerDeviceBackButtonStartDuration) {
        this.videoBannerDeviceBackButtonStartDuration = videoBannerDeviceBackButtonStartDuration;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public String getBackDisabledToastMessage() {
        return backDisabledToastMessage;
    }

    public void setBackDisabledToastMessage(String backDisabledToastMessage) {
        this.backDisabledToastMessage = backDisabledToastMessage;
    }

    public String getWarnBackPressedDialogTitle() {
        return warnBackPressedDialogTitle;
    }

    public void setWarnBackPressedDialogTitle(String warnBackPressedDialogTitle) {
        this.warnBackPressedDialogTitle = warnBackPressedDialogTitle;
    }

    public Integer getWarnBackPressedDialogTitleTextColor() {
        // Returns null when no color was set; unboxing that into an int throws
        // NullPointerException.
        return warnBackPressedDialogTitleTextColor;
    }

    public void setWarnBackPressedDialogTitleTextColor(Integer warnBackPressedDialogTitleTextColor) {
        this.warnBackPressedDialogTitleTextColor = warnBackPressedDialogTitleTextColor;
    }

    public String getWarnBackPressedDialogMessage() {
        return warnBackPressedDialogMessage;
    }

    public void setWarnBackPressedDialogMessage(String warnBackPressedDialogMessage) {
        this.warnBackPressedDialogMessage = warnBackPressedDialogMessage;
    }

    public Integer getWarnBackPressedDialogMessageTextColor() {
        return warnBackPressedDialogMessageTextColor;
    }

    public void setWarnBackPressedDialogMessageTextColor(Integer warnBackPressedDialogMessageTextColor) {
        this.warnBackPressedDialogMessageTextColor = warnBackPressedDialogMessageTextColor;
    }

    /**
     * Resource ids are stored as given and not checked against the app's resources here.
     */
    public Integer getWarnBackPressedDialogBackgroundResId() {
        return warnBackPressedDialogBackgroundResId;
    }

    public void setWarnBackPressedDialogBackgroundResId(Integer warnBackPressedDialogBackgroundResId) {
        this.warnBackPressedDialogBackgroundResId = warnBackPressedDialogBackgroundResId;
    }

    public String getWarnBackPressedDialogPositiveButtonText() {
        return warnBackPressedDialogPositiveButtonText;
    }

    public void setWarnBackPressedDialogPositiveButtonText(String warnBackPressedDialogPositiveButtonText) {
        this.warnBackPressedDialogPositiveButtonText = warnBackPressedDialogPositiveButtonText;
    }

    public Integer getWarnBackPressedDialogPositiveButtonTextColor() {
        return warnBackPressedDialogPositiveButtonTextColor;
    }

    public void setWarnBackPressedDialogPositiveButtonTextColor(Integer warnBackPressedDialogPositiveButtonTextColor) {
        this.warnBackPressedDialogPositiveButtonTextColor = warnBackPressedDialogPositiveButtonTextColor;
    }

    public Integer getWarnBackPressedDialogPositiveButtonBackgroundResId() {
        return warnBackPressedDialogPositiveButtonBackgroundResId;
    }

    public void setWarnBackPressedDialogPositiveButtonBackgroundResId(Integer warnBackPressedDialogPositiveButtonBackgroundResId) {
        this.warnBackPressedDialogPositiveButtonBackgroundResId = warnBackPressedDialogPositiveButtonBackgroundResId;
    }

    public String getWarnBackPressedDialogNegativeButtonText() {
        return warnBackPressedDialogNegativeButtonText;
    }

    public void setWarnBackPressedDialogNegativeButtonText(String warnBackPressedDialogNegativeButtonText) {
        this.warnBackPressedDialogNegativeButtonText = warnBackPressedDialogNegativeButtonText;
    }

    public Integer getWarnBackPressedDialogNegativeButtonTextColor() {
        return warnBackPressedDialogNegativeButtonTextColor;
    }

    public void setWarnBackPressedDialogNegativeButtonTextColor(Integer warnBackPressedDialogNegativeButtonTextColor) {
        this.warnBackPressedDialogNegativeButtonTextColor = warnBackPressedDialogNegativeButtonTextColor;
    }

    public Integer getWarnBackPressedDialogNegativeButtonBackgroundResId() {
        return warnBackPressedDialogNegativeButtonBackgroundResId;
    }

    public void setWarnBackPressedDialogNegativeButtonBackgroundResId(Integer warnBackPressedDialogNegativeButtonBackgroundResId) {
        this.warnBackPressedDialogNegativeButtonBackgroundResId = warnBackPressedDialogNegativeButtonBackgroundResId;
    }

}

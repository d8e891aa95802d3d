/*
 * Converts a dp value to pixels using the resources of the dialog's context.
 */
package ir.syvotra.app;

public final class ViewDimens {
    public static float toPixels(VideoAdDialog view, float dp) {
        return DimensionUtils.dpToPx(view.getContext().getResources(), dp);
    }
}

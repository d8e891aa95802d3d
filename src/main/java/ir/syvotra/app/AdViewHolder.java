/*
 * Plain holder of public image and view references. Every field is null until a caller assigns it,
 * and neither constructor sets any of them.
 */
package ir.syvotra.app;

import android.view.View;
import android.widget.ImageView;

public final class AdViewHolder {
    public ImageView iconImage;
    public ImageView logoImage;
    public View infoView;
    public View skipView;
    public View contentView;
    public View headerView;
    public View footerView;
    public View overlayView;
    public View progressView;

    public AdViewHolder() {
    }

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public AdViewHolder(int unused) {
    }
}

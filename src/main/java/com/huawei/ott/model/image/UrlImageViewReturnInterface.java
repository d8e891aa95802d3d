package com.huawei.ott.model.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Hands over the bitmap itself together with its target view, not just a notice that loading is
 * done.
 */
public interface UrlImageViewReturnInterface {
    /**
     *  Implement this interface to retrieve the bitmap.
     * @param imageView the imageView used for displaying bitmaps
     * @param bitmap the bitmap which should be displayed
     * @param isFromCache whether this was fetched from cache or the network.
     */
    public void onReturn(ImageView imageView, Bitmap bitmap, boolean isFromCache);

}

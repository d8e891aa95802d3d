package com.huawei.ott.model.image;

import android.widget.ImageView;

/**
 * Hook for extra changes to a view once its bitmap is set. loadedFromCache separates cached hits
 * from fresh loads.
 */
public interface UrlImageViewCallback
{
	/**
	 * This method is called when an image has been loaded and set to an
	 * ImageView. It is responsible for editing the ImageView if any other
	 * operations are required to be performed on the ImageView outside of
	 * setImageBitmap().
	 * 
	 * @param imageView
	 *            The ImageView the bitmap was set to.
	 * @param url
	 *            The url used to fetch the bitmap.
	 * @param loadedFromCache
	 *            True if the bitmap was loaded from the cache, else false.
	 */
	public void onLoaded(ImageView imageView, String url, boolean loadedFromCache);
}

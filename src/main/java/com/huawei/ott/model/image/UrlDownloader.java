package com.huawei.ott.model.image;

import android.content.Context;

import java.io.InputStream;

/**
 * This interface describes how to actually fetch an image at a url. It exists
 * to allow implementers to substitute different fetching logic beyond the
 * default http request logic.
 *
 */
public interface UrlDownloader {
    /**
     * The fetched stream is reported through downloaderCallback, and the end of the load through
     * loadCallback.
     */
    public void download(Context context, String imageUrl, String uniqueId,
                         UrlDownloaderCallback downloaderCallback, UrlLoadCallback loadCallback);

    /**
     * Reports whether this downloader handles the given URL.
     */
    public boolean canDownloadUrl(String imageUrl);

    /**
     * Tells whether data fetched by this downloader may be kept in a cache.
     */
    boolean allowCache();
	
	/* =========================================================================
	 * callbacks
	 * ========================================================================= */
	
	/**
	 * This interface allows notification when the downloader is complete.
	 * 
	 */
	public interface UrlDownloaderCallback
	{
		/**
		 * This method is called when the downloader is complete.
		 * 
		 * @param downloader the downloader that fetched the data
		 * @param stream the downloaded data
		 * @param url the url that was downloaded
		 */
		public void onDownloadComplete(UrlDownloader downloader, InputStream stream, String url);
	}
	
	/**
	 * This interface allows notification when loading is complete.
	 * 
	 */
	public interface UrlLoadCallback
	{
		/**
		 * This method is called when the async downloader is complete
		 */
		public void onLoadComplete();
	}
}

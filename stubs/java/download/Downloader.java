// Stand-in for the in-app update downloader library (not served): a downloader of one URL, built with its listener.
package download;

import android.content.Context;

import downloadlistener.DownloadListener;

public final class Downloader {
    private final Context context;
    private final String url;
    private final DownloadListener listener;

    private Downloader(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.listener = builder.listener;
    }

    public static final class Builder {
        private final Context context;
        private final String url;
        private DownloadListener listener;

        public Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public DownloadListener getListener() {
            return listener;
        }

        public void setListener(DownloadListener listener) {
            this.listener = listener;
        }

        public Downloader build() {
            return new Downloader(this);
        }
    }
}

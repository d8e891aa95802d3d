// Stand-in for the IMA SDK's ad media info (not on Maven Central): the media URL of one ad.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

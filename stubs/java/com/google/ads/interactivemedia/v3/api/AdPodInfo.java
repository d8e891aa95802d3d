// Stand-in for the IMA SDK's ad pod info (not on Maven Central): only the type the ad player names.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
}

package ir.syvotra.app;

public final class AdConfig {
   /**
    * The ID of the zone this ad configuration refers to.
    */
   public Integer zoneId;

   /**
    * The ID to be used for this ad request.
    */
   public Integer requestId;

   /**
    * The width of the ad to request.
    */
   public Integer adWidth;

   /**
    * The height of the ad to request.
    */
   public Integer adHeight;

   /**
    * The current device latitude.
    */
   public Float latitude;

   /**
    * The current device longitude.
    */
   public Float longitude;

   /**
    * The radius around the given lat/long for which the location is accurate.
    */
   public Float accuracy;

   /**
    * The current network type.
    */
   public Integer networkType;

   /**
    * The user agent.
    */
   public String userAgent;

   /**
    * The ad specific referrer.
    */
   public String referrer;

   /**
    * The timeout for this ad request.
    */
   public Integer timeoutMillis;

   public AdConfig() {
   }

   public AdConfig(Integer zoneId, Integer adWidth, Integer adHeight,
                   Float latitude, Float longitude, Float accuracy,
                   Integer networkType, Integer timeoutMillis) {
      this.zoneId = zoneId;
      this.adWidth = adWidth;
      this.adHeight = adHeight;
      this.latitude = latitude;
      this.longitude = longitude;
      this.accuracy = accuracy;
      this.networkType = networkType;
      this.timeoutMillis = timeoutMillis;
   }

   public AdConfig(int unused) {
   }
}

/*
 * Plain holder of device and app details such as advertising ID, carrier, locale, screen density
 * and last update time. The details are read through static accessors that take the instance as an
 * argument.
 */
package ir.syvotra.app;

/**
 * Represents information about the device and its environment.
 */
public final class TrackingData {
	
	public int screenDensity;
	
	public String advertisingId;
	public String bundleId;
	public String carrierName;
	public String countryCode;

	public String appVersion;
	public String deviceModel;
	public String osVersion;
	public String locale;
	public long lastUpdateTime;

   public TrackingData() {
   }
	
   /**
    * Each static getter dereferences its argument, so passing null throws NullPointerException.
    */
   public static String getCarrierName(TrackingData trackingData) {
      return trackingData.carrierName;
   }

   public static long getLastUpdateTime(TrackingData trackingData) {
      return trackingData.lastUpdateTime;
   }

   public static String getDeviceModel(TrackingData trackingData) {
      return trackingData.deviceModel;
   }

   public static String getOsVersion(TrackingData trackingData) {
      return trackingData.osVersion;
   }

   public static String getLocale(TrackingData trackingData) {
      return trackingData.locale;
   }

   public static int getScreenDensity(TrackingData trackingData) {
      return trackingData.screenDensity;
   }

   public static String getAppVersion(TrackingData trackingData) {
      return trackingData.appVersion;
   }

   public static String getBundleId(TrackingData trackingData) {
      return trackingData.bundleId;
   }

   public static String getAdvertisingId(TrackingData trackingData) {
      return trackingData.advertisingId;
   }

   public static String getCountryCode(TrackingData trackingData) {
      return trackingData.countryCode;
   }

   /**
    * The int argument is ignored; like the no-argument constructor, this one leaves every field at
    * its default.
    */
   public TrackingData(int unused) {
   }
}

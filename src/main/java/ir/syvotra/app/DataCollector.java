/*
 * Builds a fresh UserExtraInfo describing the device and app for ad requests, and the getters
 * below read from it, returning "" while it is still null. When
 * SyvotraPlatformController.initializing is true, collectExtraInfo also adds ad, carrier, cell,
 * nearby wifi and last known location data, each behind its own permission checks and the
 * disable-location flag. Device, screen, Android, app version, user id, mobile data and language
 * fields are added whether or not that flag is true. The cell and location lists are written
 * through the static instance's getUserExtraInfo, so they land in this object only when instance
 * is this collector.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.util.Log;

import ir.syvotra.app.models.requestModels.userExtraInfo.CellInfo;
import ir.syvotra.app.models.requestModels.userExtraInfo.GeoInfo;
import ir.syvotra.app.models.requestModels.userExtraInfo.UserExtraInfo;
import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DataCollector {
    /**
     * Receives the cell and location lists; it must be set before collectExtraInfo reaches those
     * steps with consent, since it is dereferenced without a null check.
     */
    public static DataCollector instance;
    /**
     * Set from DeviceInfoCollector.getUserAgent on each collectExtraInfo call.
     */
    public String sessionId;
    /**
     * Replaced by a new object on every collectExtraInfo call and null until the first one, which
     * the getters treat as empty.
     */
    public UserExtraInfo extraInfo;
    public final Context context;
    public final String appKey;
    public DataCollector(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }
    /**
     * Rebuilds extraInfo from scratch and fills it in a fixed order; the consent value read at the
     * start decides both the extra data gathered and the npa flag set last.
     */
    public final void collectExtraInfo() {
        extraInfo = new UserExtraInfo();
        boolean userConsent = SyvotraPlatformController.initializing;
        sessionId = DeviceInfoCollector.getUserAgent();

        // Caches the app key globally so getStoredAppKey can return it later.
        AuthTokenHolder.cachedExtra = appKey;
        Log.w("DataProvider", "userConsent: " + userConsent);
        // Stays false unless the reflective call further down succeeds.
        boolean dataEnabled = false;
        if (userConsent) {
            DeviceInfoCollector.addAdInfo(context, extraInfo);
            DeviceInfoCollector.addCarrierInfo(context, extraInfo);
            // The disable-location flag skips cell, wifi and location gathering but not the ad and
            // carrier info added just above.
            if (!AppConfigHolder.getInstance().isFlagSet("disable-location", context)) {
                ContextHolder holder = new ContextHolder(context);
                synchronized (holder) {
                    Context holderContext = holder.context;
                    // Cell data needs fine location both declared in the manifest and granted at
                    // runtime; coarse location alone is not enough here.
                    if (PermissionUtils.isDeclaredInManifest(holderContext, "android.permission.ACCESS_FINE_LOCATION")
                            && holderContext.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        CellInfoCollector cellScanner = new CellInfoCollector(holder.context);
                        // Devices that are not cellular phones skip the cell scan entirely.
                        if (cellScanner.isCellularPhone()) {
                            cellScanner.startPhoneStateListening();
                            ArrayList cells = new ArrayList<>(cellScanner.collectCellInfo());
                            if (!cells.isEmpty()) {
                                UserExtraInfo data = instance.getUserExtraInfo();
                                // The list is created lazily, so new cells are appended to any
                                // entries already present rather than replacing them.
                                if (data.cellList == null)
                                    data.cellList = new ArrayList<>();
                                for (Object item : cells) {
                                    // Each element must be a CellInfoSnapshot; its six fields are
                                    // copied one to one into a request CellInfo.
                                    CellInfoSnapshot record = (CellInfoSnapshot) item;
                                    CellInfo cellInfo = new CellInfo();
                                    cellInfo.radio = record.radioType;
                                    cellInfo.cid = record.cellId;
                                    cellInfo.lac = record.lac;
                                    cellInfo.mcc = record.mcc;
                                    cellInfo.mnc = record.mnc;
                                    cellInfo.psc = record.psc;
                                    data.cellList.add(cellInfo);
                                }
                            }
                        }
                    }
                    // wifi scanning needs any location permission plus the wake lock and wifi permissions
                    boolean hasLocationPermission =
                            (PermissionUtils.isDeclaredInManifest(holder.context, "android.permission.ACCESS_COARSE_LOCATION")
                                    && holder.context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
                            || (PermissionUtils.isDeclaredInManifest(holder.context, "android.permission.ACCESS_FINE_LOCATION")
                                    && holder.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED);
                    // All three wifi-related permissions must be both declared and granted on top
                    // of a location permission; any single miss skips the scan and receiver.
                    if (hasLocationPermission
                            && PermissionUtils.isDeclaredInManifest(holder.context, "android.permission.WAKE_LOCK")
                            && holder.context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
                            && PermissionUtils.isDeclaredInManifest(holder.context, "android.permission.ACCESS_WIFI_STATE")
                            && holder.context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED
                            && PermissionUtils.isDeclaredInManifest(holder.context, "android.permission.CHANGE_WIFI_STATE")
                            && holder.context.checkCallingOrSelfPermission("android.permission.CHANGE_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
                        WifiScanner wifiScanner = new WifiScanner(holder.context);
                        synchronized (wifiScanner) {
                            // The attempt counter is reset before the started guard, which keeps
                            // scan and registerReceiver from running twice on the same scanner.
                            wifiScanner.attempts.set(0);
                            if (!wifiScanner.started) {
                                wifiScanner.started = true;
                                // An immediate scan runs only when wifi is usable now; the
                                // receiver registered below covers later state changes and scan
                                // results.
                                if (wifiScanner.receiver.isWifiUsable()) {
                                    wifiScanner.scan();
                                }
                                WifiStateReceiver receiver = wifiScanner.receiver;
                                synchronized (receiver) {
                                    // The handler is set before registration, so broadcasts that
                                    // arrive right after registerReceiver already find the
                                    // scanner.
                                    receiver.wifiHandler = wifiScanner;
                                    IntentFilter filter = new IntentFilter();
                                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                                    filter.addAction("android.net.wifi.SCAN_RESULTS");
                                    receiver.context.registerReceiver(receiver, filter);
                                }
                            }
                        }
                    }
                    LocationManager locationManager = (LocationManager) holder.context.getSystemService(Context.LOCATION_SERVICE);
                    // Passing true lists only the providers that are currently enabled.
                    List<String> providers = locationManager.getProviders(true);
                    for (int i = 0; i < providers.size(); i++) {
                        // Each enabled provider other than passive that holds a cached fix adds
                        // one GeoInfo; with gps, network and passive enabled and the first two
                        // holding fixes, two entries are added.
                        if (!providers.get(i).equals("passive")) {
                            // Returns a cached fix without requesting an update; a null result
                            // means none and is skipped.
                            Location location = locationManager.getLastKnownLocation(providers.get(i));
                            if (location != null) {
                                UserExtraInfo data = instance.getUserExtraInfo();
                                if (data.geoList == null)
                                    data.geoList = new ArrayList<>();
                                GeoInfo geoInfo = new GeoInfo();
                                geoInfo.accuracy = location.getAccuracy();
                                geoInfo.altitude = location.getAltitude();
                                geoInfo.latitude = location.getLatitude();
                                geoInfo.longitude = location.getLongitude();
                                geoInfo.provider = location.getProvider();
                                geoInfo.scanTime = location.getTime();
                                data.geoList.add(geoInfo);
                            }
                        }
                    }
                }
            }
        }
        // These fields are filled whether or not consent was given; addAndroidInfo also receives
        // the consent value.
        DeviceInfoCollector.addDeviceInfo(extraInfo);
        DeviceInfoCollector.addScreenInfo(context, extraInfo);
        DeviceInfoCollector.addAndroidInfo(context, extraInfo, userConsent);
        UserExtraInfo info = extraInfo;
        try {
            // Version name and code come from this app's own package; if the lookup fails they
            // stay unset and the error is logged.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.setAppVersionName(packageInfo.versionName);
            info.setAppVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = e.getMessage();
            Logger.writeLog(false, Log.ERROR, Logger.buildTag("DataProvider"), message, e);
        }
        // The user id comes from the stored app config value under syvotra-user-id.
        extraInfo.setUserId(AppConfigHolder.getInstance().getValue("syvotra-user-id"));
        UserExtraInfo availabilityInfo = extraInfo;
        try {
            // the mobile data switch is only reachable through the hidden getMobileDataEnabled method
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method declaredMethod = Class.forName(connectivityManager.getClass().getName())
                    .getDeclaredMethod("getMobileDataEnabled", null);
            declaredMethod.setAccessible(true);
            dataEnabled = (Boolean) declaredMethod.invoke(connectivityManager, null);
        } catch (Throwable e) {
            // Any throwable, such as the method being absent or inaccessible, is only printed and
            // dataEnabled stays false.
            e.printStackTrace();
        }
        availabilityInfo.setDataAvailability(dataEnabled);
        // Stores the language name as shown in the default locale, such as English, rather than a
        // code like en.
        extraInfo.setDeviceLanguage(Locale.getDefault().getDisplayLanguage());
        // npa is the inverse of consent: true when consent was not given.
        extraInfo.setNpa(!userConsent);
    }
    /**
     * Returns the key cached by collectExtraInfo, or "" when none is cached.
     */
    public final String getStoredAppKey() {
        String appKey = AuthTokenHolder.cachedExtra;
        return appKey != null ? appKey : "";
    }
    /**
     * Stamps the banner serve URL from the cached SDK config onto extraInfo, using "" when there
     * is no config or URL, then returns that same object rather than a copy; extraInfo must
     * already exist.
     */
    public final UserExtraInfo getUserExtraInfo() {
        SdkConfigurationResponseModel config = SyvotraUtils.getCachedConfig();
        String serveURL = (config != null && config.getBannerServeUrl() != null) ? config.getBannerServeUrl() : "";
        if (serveURL != null) {
            extraInfo.setBannerServeUrl(serveURL);
        }
        return extraInfo;
    }

    /**
     * Returns "" when extraInfo or its ad info is absent and when the id is null or empty.
     */
    public final String getAppSetId() {
        if (extraInfo == null || extraInfo.getAdInfo() == null)
            return "";
        return (extraInfo.getAdInfo().getAppSetId() != null && !extraInfo.getAdInfo().getAppSetId().isEmpty()) ? extraInfo.getAdInfo().getAppSetId() : "";
    }
    /**
     * Same rules as getAppSetId: "" for missing info or a null or empty scope.
     */
    public final String getAppSetScope() {
        if (extraInfo == null || extraInfo.getAdInfo() == null)
            return "";
        return (extraInfo.getAdInfo().getAppSetScope() != null && !extraInfo.getAdInfo().getAppSetScope().isEmpty()) ? extraInfo.getAdInfo().getAppSetScope() : "";
    }

    /**
     * Only a null extraInfo yields "" here and in the getters below; otherwise the stored value is
     * returned as it is.
     */
    public final String getCustomerUserId() {
        if (extraInfo == null) return "";
        return extraInfo.getCustomerUserId();
    }
    public final String getDeviceModel() {
        if (extraInfo == null) return "";
        return extraInfo.getDeviceModel();
    }

    public final String getOs() {
        if (extraInfo == null) return "";
        return extraInfo.getOs();
    }

    public final String getNetworkTypeString() {
        if (extraInfo == null) return "";
        // String.valueOf turns the stored network type into text.
        return String.valueOf(extraInfo.getNetworkType());
    }
    public final String getUserId() {
        if (extraInfo == null) return "";
        return extraInfo.getUserId();
    }


}

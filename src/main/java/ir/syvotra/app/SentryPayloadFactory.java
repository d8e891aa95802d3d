/*
 * Builds Sentry-style event payloads for crashes and log messages from an Android app.
 * createExceptionEvent and createMessageEvent fill the same header: a random UUID event ID, a
 * formatted timestamp, platform "java", the level, and a fixed SDK name and version. Both attach
 * the device, app, OS and SDK contexts from buildContexts and the tags from buildTags. Only the
 * exception path adds an exception entry, and its frames come from buildStackTrace. The factory
 * holds no state, so every call reads the Context and the Build fields afresh.
 */
package ir.syvotra.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.text.format.Time;

import ir.syvotra.app.sentry.model.SentryEventPayload;
import ir.syvotra.app.sentry.model.TagsModel;
import ir.syvotra.app.sentry.model.contexts.AppContextModel;
import ir.syvotra.app.sentry.model.contexts.ContextsInterface;
import ir.syvotra.app.sentry.model.contexts.DeviceContextModel;
import ir.syvotra.app.sentry.model.contexts.OSContextModel;
import ir.syvotra.app.sentry.model.contexts.SyvotraSDKContextModel;
import ir.syvotra.app.sentry.model.exception.ExceptionInterface;
import ir.syvotra.app.sentry.model.exception.ExceptionModel;
import ir.syvotra.app.sentry.model.message.MessageInterface;
import ir.syvotra.app.sentry.model.sdk.SDKInterface;
import ir.syvotra.app.sentry.model.stacktrace.StackFrameModel;
import ir.syvotra.app.sentry.model.stacktrace.StackTraceInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Stateless; any instance gives the same payloads as any other.
 */
public final class SentryPayloadFactory {
    
    public SentryPayloadFactory() {
    }

    /**
     * The int argument is ignored; this gives the same instance as the no-argument constructor.
     */
    public SentryPayloadFactory(int i) {
    }
    
    /**
     * Reports at most one level of nesting: the exception itself, or its direct cause when there
     * is one. A deeper cause chain is not walked.
     */
    public final SentryEventPayload createExceptionEvent(Context context, Throwable exception, LogLevel logLevel) {
        // The pattern gives local time to the second with a numeric zone offset such as +0330.
        // Locale.ENGLISH keeps the digits and text independent of the device locale.
        SentryEventPayload.Builder builder = new SentryEventPayload.Builder()
            .setEventID(UUID.randomUUID().toString())
            .setTimestamp(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                .format(Calendar.getInstance().getTime()))
            .setPlatform("java")
            .setLevel(logLevel.getValue())
            .setSdk(new SDKInterface.Builder()
                .setName("sentry.java").setVersion("1.7.14").build());

        ArrayList<ExceptionModel> exceptionList = new ArrayList<>();
        // Without a cause, the thrown exception's own class and message are used.
        if (exception.getCause() == null) {
            exceptionList.add(new ExceptionModel.Builder()
                .setType(exception.getClass().getCanonicalName())
                .setValue(exception.getMessage())
                .setStacktrace(buildStackTrace(exception)).build());
        } else {
            // Example: a RuntimeException wrapping an IOException is reported with type
            // java.io.IOException and the IOException's message. buildStackTrace picks the same
            // cause, so type, message and frames all describe one throwable.
            exceptionList.add(new ExceptionModel.Builder()
                .setType(exception.getCause().getClass().getCanonicalName())
                .setValue(exception.getCause().getMessage())
                .setStacktrace(buildStackTrace(exception)).build());
        }

        // The event message repeats the message of whichever throwable was reported above, cause
        // first.
        return builder
            .setException(new ExceptionInterface.Builder().setValues(exceptionList).build())
            .setContexts(buildContexts(context))
            .setMessage(new MessageInterface.Builder()
                .setMessage((exception.getCause() != null ? exception.getCause() : exception).getMessage())
                .build())
            .setTags(buildTags(context))
            .build();
    }
    
    /**
     * Same header, contexts and tags as createExceptionEvent, but with no exception section; the
     * caller's text becomes the message.
     */
    public final SentryEventPayload createMessageEvent(Context context, String message, LogLevel logLevel) {
        return new SentryEventPayload.Builder()
            .setEventID(UUID.randomUUID().toString())
            .setTimestamp(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                .format(Calendar.getInstance().getTime()))
            .setPlatform("java")
            .setLevel(logLevel.getValue())
            .setSdk(new SDKInterface.Builder()
                .setName("sentry.java").setVersion("1.7.14").build())
            .setContexts(buildContexts(context))
            .setMessage(new MessageInterface.Builder()
                .setMessage(message)
                .build())
            .setTags(buildTags(context))
            .build();
    }

    /**
     * Gathers four context blocks and chains them onto one builder in order: device, app, OS, then
     * the SDK's own block. Most probes that can throw are caught so one failing read does not lose
     * the whole event.
     */
    public final ContextsInterface buildContexts(Context context) {
        ContextsInterface.Builder builder = new ContextsInterface.Builder();
        String modelName = Build.MODEL;
        DeviceContextModel.Builder device = new DeviceContextModel.Builder().setName(modelName);

        // The value stays "" if reading the configuration throws. It becomes null for any
        // orientation other than portrait or landscape, such as undefined.
        String orientation = "";
        try {
            int orientationValue = context.getResources().getConfiguration().orientation;
            if (orientationValue == Configuration.ORIENTATION_PORTRAIT) {
                orientation = "portrait";
            } else if (orientationValue == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = "landscape";
            } else {
                orientation = null;
            }
        } catch (Exception e) {
            // ignore
        }

        DeviceContextModel.Builder deviceBuilder = device.setOrientation(orientation);

        // A boxed Boolean, so null reaches setSimulator when a Build field read throws. Otherwise
        // it is true as soon as any one heuristic matches.
        Boolean isEmulator = null;
        String modelIdValue;
        try {
            isEmulator = (Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk".equals(Build.PRODUCT));
        } catch (Exception e) {
            // ignore
        }
        modelIdValue = Build.ID;

        String manufacturer = Build.MANUFACTURER;
        // The device counts as offline when there is no active network or it is not connected.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isOnline = networkInfo != null && networkInfo.isConnected();
        String deviceModel = Build.MODEL;
        String brand = Build.BRAND;

        // A null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent; no receiver
        // is registered.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, because it is normally still on power.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Gives a percentage. For example, level 45 with scale 100 gives 45.0, and level 3 with
        // scale 5 gives 60.0.
        float batteryLevel = (level * 100) / (float) scale;

        float screenDensity = context.getResources().getDisplayMetrics().density;
        int screenDpi = context.getResources().getDisplayMetrics().densityDpi;
        // The current default time zone ID, not an offset.
        String timezone = Time.getCurrentTimezone();

        // deviceBuilder already carries the model name and orientation set above.
        DeviceContextModel deviceModelInstance = deviceBuilder
                .setSimulator(isEmulator)
                .setModelId(modelIdValue)
                .setManufacturer(manufacturer)
                .setOnline(isOnline)
                .setModel(deviceModel)
                .setBrand(brand)
                .setCharging(isCharging)
                .setBatteryLevel(batteryLevel)
                .setScreenDensity(screenDensity)
                .setScreenDpi(screenDpi)
                .setTimezone(timezone)
                .build();

        // memoryInfo stays null if the service lookup or getMemoryInfo throws. In that case the
        // three memory fields are left unset.
        android.app.ActivityManager.MemoryInfo memoryInfo = null;
        try {
            android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            memoryInfo = info;
        } catch (Exception e) {
            // ignore
        }

        if (memoryInfo != null) {
            // These are set on the already built model rather than the builder; the values are in
            // bytes.
            deviceModelInstance.setFreeMemory(Long.valueOf(memoryInfo.availMem));
            deviceModelInstance.setMemorySize(Long.valueOf(memoryInfo.totalMem));
            deviceModelInstance.setLowMemory(Boolean.valueOf(memoryInfo.lowMemory));
        }

        ContextsInterface.Builder contextsBuilder = builder.setDevice(deviceModelInstance);

        // nonLocalizedLabel is null when the label comes from a resource, and then the name is
        // sent as "".
        AppContextModel.Builder appContextModel = new AppContextModel.Builder()
                .setAppName(context.getApplicationInfo().nonLocalizedLabel != null
                        ? context.getApplicationInfo().nonLocalizedLabel.toString()
                        : "")
                .setAppIdentifier(context.getPackageName());

        // The version stays "" if the package lookup fails.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }

        ContextsInterface.Builder appContextsBuilder = contextsBuilder.setApp(appContextModel.setAppVersion(appVersion).build());

        OSContextModel.Builder osContextModel = new OSContextModel.Builder()
                .setBuild(Build.DISPLAY)
                .setName("Android")
                .setVersion(Build.VERSION.RELEASE);

        // Rooted when built with test keys or when a su binary or SuperUser app is present
        String buildTags = Build.TAGS;
        // Test keys are checked first; the file probes run only if that check is false.
        boolean rooted = buildTags != null && buildTags.contains("test-keys");
        if (!rooted) {
            String[] rootPaths = {"/data/local/bin/su", "/data/local/su", "/data/local/xbin/su", "/sbin/su",
                    "/su/bin", "/su/bin/su", "/system/app/SuperSU", "/system/app/SuperSU.apk",
                    "/system/app/Superuser", "/system/app/Superuser.apk", "/system/bin/failsafe/su",
                    "/system/bin/su", "/system/sd/xbin/su", "/system/xbin/daemonsu", "/system/xbin/su"};

            // Stops at the first path that exists. An exception on one path is swallowed, so the
            // remaining paths are still probed.
            for (String path : rootPaths) {
                try {
                    if (new File(path).exists()) {
                        rooted = true;
                        break;
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // The JVM's os.version property, which on Android is the kernel release string.
        String kernelVersion = System.getProperty("os.version");

        ContextsInterface.Builder finalBuilder = appContextsBuilder.setOs(osContextModel
                .setRooted(rooted)
                .setKernelVersion(kernelVersion)
                .build());
        // The version name "1.0.3" also appears in buildTags and Syvotra.getVersion; keep all
        // three in step.
        SyvotraSDKContextModel.Builder sdkContext = new SyvotraSDKContextModel.Builder()
                .setSdkVersionName("1.0.3")
                .setSdkVersionCode(SdkBuildInfo.buildNumber)
                .setSdkBuildType("release")
                .setSdkPluginVersion(SyvotraPlatformController.defaultValue)
                .setSdkPlatform("android");

        // The Syvotra SDK block is added last, and the finished contexts are built in one step.
        return finalBuilder.setSyvotraSDK(sdkContext.build()).build();
    }

    /**
     * Uses the direct cause's frames when there is a cause, otherwise the exception's own. Frames
     * keep getStackTrace order, innermost call first.
     */
    public final StackTraceInterface buildStackTrace(Throwable exception) {
        Throwable cause = exception.getCause() != null ? exception.getCause() : exception;
        StackTraceElement[] stackTrace = cause.getStackTrace();
        ArrayList<StackFrameModel> frames = new ArrayList<>();

        // The line number is taken as reported, including negative values for unknown or native
        // frames.
        for (StackTraceElement element : stackTrace) {
            frames.add(new StackFrameModel.Builder()
                    .setFilename(element.getFileName())
                    .setFunction(element.getMethodName())
                    .setLineno(element.getLineNumber())
                    .setModule(element.getClassName())
                    .setInApp(element.isNativeMethod())
                    .build());
        }

        return new StackTraceInterface.Builder().setFrames(frames).build();
    }

    /**
     * Tags identify the host app, its target SDK, the device brand and this SDK's platform and
     * version.
     */
    public final TagsModel buildTags(Context context) {
        try {
            return new TagsModel.Builder()
                    .setAppID(context.getPackageName())
                    .setAppTarget(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion)
                    .setBrand(Build.BRAND)
                    .setSdkPlatform("android")
                    .setSdkVersion("1.0.3")
                    .build();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the same tags are sent without the target SDK.
            return new TagsModel.Builder()
                    .setAppID(context.getPackageName())
                    .setBrand(Build.BRAND)
                    .setSdkPlatform("android")
                    .setSdkVersion("1.0.3")
                    .build();
        }
    }
}

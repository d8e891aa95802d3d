/*
 * Uncaught-exception handler that prints the failing stack and decides from its top frame whether
 * the crash started in this SDK's package. If it did, an error-level exception event is posted to
 * Sentry. Crashes outside the SDK, and SDK crashes on the thread SentryReporter treats as main,
 * are passed to the saved default handler. SDK crashes on any other thread are only logged, so the
 * process keeps running.
 */
package ir.syvotra.app;

import android.content.Context;
import android.util.Log;

import ir.syvotra.app.network.remote.AdRequester;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final SentryReporter sentryManager;
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(SentryReporter sentryManager, Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.sentryManager = sentryManager;
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        // Log stack trace
        StackTraceElement[] stackTrace = (exception.getCause() == null)
                ? exception.getStackTrace()
                : exception.getCause().getStackTrace();

        // The frames printed are the cause's when a cause exists, so a wrapped exception shows
        // where it really started.
        for (StackTraceElement element : stackTrace) {
            System.out.println(element.toString());
        }

        // Check if the crash comes from the SDK's package
        boolean syvotra = stackTrace[0].toString().contains("ir.syvotra.app");

        String logMessage = "Uncaught exception on thread " + thread.getName()
                + " - Caused by SampleAds? " + (syvotra ? "Yes" : "No");
        Logger.writeLog(false, Log.INFO, Logger.buildTag("SentryManager"), logMessage, null);

        // Send log to Sentry if crash is related
        if (syvotra) {
            try {
                String sentryURl;

                // The endpoint comes from the cached SDK configuration. With no cached config the
                // URL stays null, which sends the event to the fallback endpoint below.
                if (SyvotraUtils.getCachedConfig() != null)
                    sentryURl = SyvotraUtils.getCachedConfig().getSentryURL();
                else
                    sentryURl = null;

                // The header is built from the configured URL. Both the URL and the header must be
                // non-null for the configured endpoint to be used.
                String authHeader = sentryManager.buildSentryAuth(sentryURl);

                if (sentryURl != null && authHeader != null) {
                    AdRequester.postSentryEvent(this.context,
                            sentryManager.sentryClient.createExceptionEvent(context, exception, LogLevel.ERROR),
                            sentryURl, authHeader);
                } else {
                    // Fall back to the built-in Sentry endpoint
                    sentryURl = "https://YOUR_SENTRY_KEY@sentry.adsdk.example/api/63/store/";
                    authHeader = "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=YOUR_SENTRY_KEY";
                    AdRequester.postSentryEvent(this.context,
                            sentryManager.sentryClient.createExceptionEvent(context, exception, LogLevel.ERROR),
                            sentryURl, authHeader);
                }
            } catch (Throwable t) {
                // Any failure while reporting is logged and swallowed, so the hand-off below still
                // runs.
                Logger.logThrowable(t.getMessage(), t);
            }

        }

        // Pass the crash on unless the SDK caused it on a background thread
        if (!syvotra || SentryReporter.isOnMainThread(sentryManager, thread)) {
            // With no saved handler, nothing further runs for this crash.
            if (defaultHandler != null) {
                // The saved handler is made the process-wide default again before the crash is
                // passed to it.
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
                defaultHandler.uncaughtException(thread, exception);
            }
        } else {
            Logger.writeLog(false, Log.INFO, Logger.buildTag("SentryManager"),
                    "SampleAds related crash on background thread. Application will continue", null);
            // Prevent the app from crashing
        }
    }
}

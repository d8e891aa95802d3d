/*
 * Sends crash or log messages as Sentry events. The DSN comes from the cached config when one is
 * present, and the auth header is built from the key inside that DSN. A built-in DSN and header
 * are used when either is missing. One shared instance is created lazily.
 */
package ir.syvotra.app;

import android.content.Context;
import android.os.Looper;

import ir.syvotra.app.network.remote.AdRequester;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SentryReporter {

	public static SentryReporter instance;
	public SentryPayloadFactory sentryClient = new SentryPayloadFactory(0);

	/**
	 * Double-checked locking: the second null check inside the lock keeps two threads from each
	 * creating an instance.
	 */
	public static SentryReporter getInstance() {
		if (instance == null) {
			synchronized (SentryReporter.class) {
				if (instance == null) {
                    instance = new SentryReporter();
				}
			}
		}
		return instance;
	}

	public String buildSentryAuth(String sentryDsnUrl) {

		if (sentryDsnUrl != null)
		{
			Pattern pattern = Pattern.compile("https:\\/\\/([a-z0-9]+)@[a-z]+\\.[a-z]+\\.[a-z]+\\/api\\/\\d+\\/store\\/");
			Matcher matcher = pattern.matcher(sentryDsnUrl);
			if (matcher.find()) {
				String match = matcher.group(1);
				return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + match;
			}
		}

		return null;
	}

	public void sendCrashReport(Context context, String info, LogLevel type)
	{
		try
		{
			String sentrydsn = null;

			if (SyvotraUtils.getCachedConfig() != null) {
				sentrydsn = SyvotraUtils.getCachedConfig().getSentryURL();
			}

			String sentryAuth = buildSentryAuth(sentrydsn);

			// The configured endpoint is used only when both the DSN and its derived header exist;
			// otherwise the built-in pair is sent.
			if (sentrydsn != null && sentryAuth != null){
				AdRequester.sendEvent(context, sentryClient.createMessageEvent(context, info, type), sentrydsn, sentryAuth);
			}
			else{
				AdRequester.sendEvent(context, sentryClient.createMessageEvent(context, info, type),
						"https://SENTRY_PUBLIC_KEY@sentry.adnetwork.example/api/63/store/",
						"Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=SENTRY_PUBLIC_KEY");
			}
		}
		catch(Throwable e)
		{
			// Any throwable from building or sending the event is logged here instead of
			// propagating to the caller.
			Logger.logThrowable(e.getMessage(), e);
		}
	}

	/**
	 * True when the given thread is the main looper's thread.
	 */
	public static boolean isOnMainThread(SentryReporter reporter, Thread currentThread) { return currentThread.equals(Looper.getMainLooper().getThread()); }
}

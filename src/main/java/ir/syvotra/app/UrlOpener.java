/*
 * Opens links with ACTION_VIEW intents started from the given context. openUrl parses the text and
 * passes the Uri to open, which builds the intent itself.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an ad's link outside the SDK (written from its callers). */
public final class UrlOpener {
    public static Uri parse(String url) {
        return Uri.parse(url);
    }

    public static Intent createIntent(String url) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an activity.
        return new Intent(Intent.ACTION_VIEW, parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void open(Context context, Intent intent) {
        // The intent is started as given, so its flags are the caller's.
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        open(context, parse(url));
    }
}

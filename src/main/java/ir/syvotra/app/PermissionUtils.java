/*
 * Checks whether the app's own package lists a permission among its requested permissions. It
 * answers false when the permission is absent or the package can't be found.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Whether the app's manifest asks for a permission. */
final class PermissionUtils {
    private PermissionUtils() {
    }

    static boolean isDeclaredInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest asks for no permissions.
            if (info.requestedPermissions == null) return false;
            for (String p : info.requestedPermissions) {
                // The match is exact and case-sensitive, so the full name is needed, e.g.
                // android.permission.INTERNET.
                if (permission.equals(p)) return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // An unknown package declares nothing.
        }
        return false;
    }
}

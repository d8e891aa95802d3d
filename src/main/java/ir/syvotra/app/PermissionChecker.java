/*
 * Tells whether the app's manifest requests a permission by scanning the package's requested
 * permissions without regard to case. A granted permission is not checked here.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        // A null context yields false without any lookup.
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the package declares none, which gives false.
            if (packageInfo.requestedPermissions != null) {
                if (packageInfo.requestedPermissions.length > 0) {
                    for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                        if (permission.equalsIgnoreCase(packageInfo.requestedPermissions[i])) {
                            return true;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and treated as not requested.
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Gives the user a retry path for external storage write permission and returns to ActSplash once
 * it is granted. Retry checks the permission: if it is granted, it closes this screen and starts
 * the splash; if a rationale should be shown, it requests read and write access; otherwise it
 * shows a message and opens the app's settings page. Both the permission dialog result and the
 * return from settings close this screen and relaunch the splash.
 */
package com.cylara.common.view.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cylara.R
import com.cylara.common.view.common.ActSplash
import android.view.View
import com.cylara.common.utils.AppUtils
import com.cylara.common.base.BaseActivity

class ActErrorPermission : BaseActivity() {

    /**
     * Used as the request code for the permission dialog, but onRequestPermissionsResult does not
     * compare against it.
     */
    var permissionRequestCode = 0
    /**
     * Both getters call findViewById on every access, so they only work after setContentView in
     * onCreate.
     */
    private val ll_permission: View get() = findViewById(R.id.ll_permission)
    private val btnRetry: View get() = findViewById(R.id.btnRetry)

    private fun checkStoragePermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            finish()
            startActivity(Intent(activity, ActSplash::class.java))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                shouldShowRequestPermissionRationale((Manifest.permission.WRITE_EXTERNAL_STORAGE)))
            ActivityCompat.requestPermissions(activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    permissionRequestCode)
        else {
            // Tell the user and open the app's settings screen to grant the permission there
            AppUtils.showMessage(ll_permission, "\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637\u0647 \u0631\u0627 \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f")

            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            // Request code 2 must match the check in onActivityResult.
            startActivityForResult(intent, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any resultCode relaunches the splash, and the permission is not rechecked here.
        if (requestCode == 2) {
            finish()
            startActivity(Intent(currentContext(), ActSplash::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_error_permission)

        btnRetry.setOnClickListener {
            checkStoragePermission(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first entry, write storage, decides; the read result is ignored.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish()
            startActivity(Intent(currentContext(), ActSplash::class.java))
        }
    }
}

/*
 * Runs the app's startup flow and acts as the UpdateView that receives the update presenter's
 * callbacks. onCreate drops duplicate launcher starts, then the presenter checks for a new
 * version. A reported update is stored and offered in a dialog; downloading waits for storage
 * permission on API 23 and above, and proceedToApp runs right after the download starts. A forced
 * update that is declined or denied storage access closes the activity instead. Continuing to the
 * app sends a heartbeat when a token exists, then opens the main screen with the launch intent's
 * data.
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
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.cylara.R
import ir.telnetro.netcore.data.AutoUpdateMetaData
import ir.telnetro.netcore.data.ExtraMessage
import app.heartbeat.HeartBeat
import java.io.File
import com.cylara.common.network.ApiService
import com.cylara.common.utils.AppPrefs
import com.cylara.common.base.BaseActivity
import com.cylara.common.view.common.splash.BasePresenter
import com.cylara.common.utils.DialogHelper
import com.cylara.common.network.HeartBeatRequester
import com.cylara.common.view.common.splash.PresenterFactory
import com.cylara.common.network.ResponseCallback
import com.cylara.common.view.common.splash.UpdatePresenter
import com.cylara.common.view.common.splash.UpdateView

class ActSplash : BaseActivity(), UpdateView {

    /**
     * Set only in onUpdateAvailable; the download, permission and dialog paths read it with !!, so
     * they rely on an update having been reported first.
     */
    private var autoUpdateMetaData: AutoUpdateMetaData? = null
    /**
     * Created on the first progress callback and reused for every later one.
     */
    private var progressDialog: DialogHelper.Progress? = null
    /**
     * Passed as the request code; onRequestPermissionsResult never checks it, so any permission
     * result is treated as the storage request.
     */
    private var permissionRequestCode = 0
    private lateinit var presenterUpdater: UpdatePresenter


    /**
     * Below API 23 storage permission comes with installation, so the download starts at once
     * without a runtime request.
     */
    private fun downloadUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission(this)
        } else {
            presenterUpdater.downloadApk(autoUpdateMetaData!!.versions.android.url)
            proceedToApp()
        }
    }

    private fun initPresenter() {
        presenterUpdater = PresenterFactory(context(),this)
        presenterUpdater.initialize()
        // initialize runs before checkForUpdate; the outcome arrives through onUpdateAvailable or
        // onError.
        presenterUpdater.checkForUpdate()
    }

    private fun checkStoragePermission(activity: Activity) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            presenterUpdater.downloadApk(autoUpdateMetaData!!.versions.android.url)
            proceedToApp()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
            else {
                // Without storage access the user is told the update cannot run; a forced update
                // then closes the activity and an optional one continues.
                AppPrefs.showMessage(findViewById<RelativeLayout>(R.id.rl_splash), "\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0639\u062f\u0645 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u062e\u0627\u0631\u062c\u06cc \u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u0642\u0627\u0628\u0644 \u0627\u0646\u062c\u0627\u0645 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.")
                if (autoUpdateMetaData!!.versions.android.force) {
                    finish()
                } else {
                    proceedToApp()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.act_splash)
        // a launcher tap while the app's task is already running only closes this duplicate
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        initPresenter()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults array counts as a denial, the same as a refused permission.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenterUpdater.downloadApk(autoUpdateMetaData!!.versions.android.url)
            proceedToApp()
        } else {
            AppPrefs.showMessage(findViewById<RelativeLayout>(R.id.rl_splash), "\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0639\u062f\u0645 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u062e\u0627\u0631\u062c\u06cc \u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u0642\u0627\u0628\u0644 \u0627\u0646\u062c\u0627\u0645 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.")
            if (autoUpdateMetaData!!.versions.android.force) {
                finish()
            } else {
                proceedToApp()
            }
        }
    }

    override fun showProgress() {
        (findViewById<View>(R.id.prg) as ProgressBar).visibility = View.VISIBLE

    }

    override fun hideProgress() {
        (findViewById<View>(R.id.prg) as ProgressBar).visibility = View.INVISIBLE
    }

    override fun onError(basePresenter: BasePresenter, message: String) {
        hideProgress()
        // A missing metadata object, versions or android entry all count as a non-forced update.
        // An error only closes the activity when a known forced update is pending; otherwise the
        // app continues.
        if (autoUpdateMetaData == null || autoUpdateMetaData!!.versions == null || autoUpdateMetaData!!.versions.android == null || !autoUpdateMetaData!!.versions.android.force) {
            proceedToApp()
        } else {
            finish()
        }
    }

    override fun onUpdateAvailable(autoUpdateMetaData: AutoUpdateMetaData) {
        this.autoUpdateMetaData = autoUpdateMetaData
        showUpdateDialog()
    }

    private fun showUpdateDialog() {
        val strMsg = getString(R.string.str_message_update)
        // A forced update gets an exit-and-cancel label, so declining it visibly means leaving the
        // app.
        val strCancelUpdate: String = if (autoUpdateMetaData!!.versions.android.force) {
            getString(R.string.str_exist_and_cancel)
        } else {
            getString(R.string.str_cancel)
        }
        // The first lambda runs on confirm and starts the download; the second runs on cancel.
        DialogHelper.showConfirmDialog(context(), getString(R.string.str_postive_update), strCancelUpdate, strMsg, { downloadUpdate() }, {
            if (autoUpdateMetaData!!.versions.android.force) {
                finish()
            } else {
                proceedToApp()
            }
        })
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDownloadProgress(progress: Double, length: Long) {
        try {
            if (progressDialog == null) {
                // The dialog is built with the pending update's force flag; failures here are only
                // printed so a progress callback cannot crash the splash.
                progressDialog = DialogHelper.Progress(context(), getString(R.string.str_messge_update), autoUpdateMetaData!!.versions.android.force)
            }
            progressDialog?.updateProgress(progress)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun proceedToApp() {
        verifySession()
    }

    override fun dismissDownloadDialog() {
        try {
            progressDialog?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun verifySession() {
        // A null or empty token skips the network call. Otherwise the next screen opens after the
        // heartbeat answers, whatever its success flag, body or message.
        if (AppPrefs.getToken(context()).isNullOrEmpty()) {
            openNextScreen()
        } else {
            val heartBeatRequester = HeartBeatRequester(ApiService(context()))
            heartBeatRequester.request(object : ResponseCallback<HeartBeat>() {
                override fun onResponse(isSuccessful: Boolean, heartBeat: HeartBeat?, extraMessage: ExtraMessage?) {
                    openNextScreen()
                }
            })
        }
    }

    private fun openNextScreen() {
        finish()
        // developer versions ask for the server IP first until one is set
        val isDebug = "production" == "uat_developer_version" || "production" == "live_developer_version"
        if (isDebug && !AppPrefs.isIpSet(context())) {
            startActivity(Intent(context(), ActSetIP::class.java))
            return
        }
        val intent = Intent(context(), ActMain::class.java)
        // Forwards the data URI that launched the splash, so a link opened through it reaches
        // ActMain.
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }

    override fun installApk(path: String?) {
        try {
            // A null or empty path does nothing.
            if (path != null && path != "") {
                val intent = Intent(Intent.ACTION_VIEW)
                // The file URI with the APK MIME type hands the file to the system installer;
                // NEW_TASK starts that screen in its own task.
                intent.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}

/*
 * Sets up process-wide services when the app process starts: multidex while the base context is
 * attached, then, in onCreate, preferences, networking, the Matomo tracker, logging, Hawk storage,
 * bundled SDKs, Crashlytics, an auth session and the DmpBase store. The steps in onCreate run in a
 * fixed order, and some depend on earlier ones: the Crashlytics user id, for example, needs Fabric
 * to be started first.
 */
package com.cylara

import android.content.Context
import android.os.Environment
import android.support.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.huawei.dmpbase.DmpBase
import com.cylara.common.utils.AppUtils
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.Fabric
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.MatomoApplication
import timber.log.Timber

open class RootApp : MatomoApplication() {



    /**
     * MultiDex.install has to follow super so that the base context exists. A RuntimeException
     * from it is only printed, so startup goes on.
     */
    public override fun attachBaseContext(base: Context) {

        super.attachBaseContext(base)
        try {
            MultiDex.install(this)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

    }

    /**
     * MatomoApplication calls this when it first builds the tracker, which happens here through
     * getTracker in onCreate.
     */
    override fun onCreateTrackerConfig(): TrackerBuilder {
        return TrackerBuilder.createDefault(
            "https://analytics.operator.example:9090/piwik.php",
            32
        )
    }

    /**
     * onCreate creates this only if it is still null, so a session assigned earlier is kept.
     */
    var authSession: AuthSession? = null

    fun initDmpBase(context: Context) {

        // Prefer the external app directory when storage is mounted, else internal files
        val path = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val ext = context.getExternalFilesDir(null)
            // Example: storage is mounted but getExternalFilesDir returns null, so the internal
            // files directory is used instead.
            if (ext == null) context.getFilesDir().getAbsolutePath() else ext.getAbsolutePath()
        } else {
            context.getFilesDir().getAbsolutePath()
        }
        AppUtils.log("3 - ${path}")
        DmpBase.open(context, 3, path)
    }


    override fun onCreate() {
        super.onCreate()
        AppPreferences.initPreferences(this)
        NetworkManager.setApplicationContext(this)

        // The interval is in milliseconds, so queued events are sent about every 10 seconds.
        getTracker().setDispatchInterval(10000L)

        Timber.plant(Timber.DebugTree())

        Hawk.init(this).build()

        // The bundled ad and analytics SDKs start with the app.
        ir.syvotra.app.Syvotra.initialize(this, getString(R.string.syvotra_app_key))
        ir.dorravo.Metrix.initialize(this, getString(R.string.metrix_app_id))

        // Fabric has to be started before setUserIdentifier is called on the next line.
        Fabric.with(this, Crashlytics())
        Crashlytics.setUserIdentifier(AppUtils.getUserId(this))
        if (authSession == null) {
            authSession = AuthSessionImpl(this)
        }

        initDmpBase(this)
    }


}

/*
 * Receives Firebase push messages, turns their data payload into a Message, reports receipt for
 * the campaign on a background coroutine and shows a notification whose tap opens the deep link or
 * a fallback URL. New tokens go to Metrix, are stored in preferences marked unsynced, then are
 * sent through the config data source. Receipt reports run in a scope tied to a SupervisorJob that
 * onDestroy cancels, so unfinished reports stop with the service. onCreate assigns the config data
 * source, so it must run before onNewToken uses it.
 */
package com.cylara.fcm

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cylara.R
import com.cylara.core.helper.network.AppPreferences
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSource
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSourceImpl
import com.cylara.tenant.data.TenantRepositoryImpl
import com.cylara.tenant.data.dataSource.TenantRemoteDataSourceImpl
import config.AppConfig
import ir.dorravo.Metrix
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.core.util.NotificationHelper
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import tenant.TenantRepository

class LenzFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var configRemoteDataSource: ConfigRemoteDataSource

    /**
     * A supervisor job keeps one failed receipt report from cancelling the scope for later
     * messages.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    data class Message(
        val title: String,
        val content: String,
        val image: String?,
        val deepLink: String?,
        val campaignId: String,
        val notifId: Int = 0
    ) {
        fun hasDeepLink(): Boolean = !deepLink.isNullOrEmpty()
    }

    /**
     * Data keys win; title and body fall back to the notification block, then to defaults. notifId
     * is never set here, so it stays 0.
     */
    private fun toMessage(message: RemoteMessage): Message {
        return Message(
            title = message.data.getOrElse("title") {
                message.notification?.title ?: "یادآوری"  // allow fallback
            },
            content = message.data.getOrElse("body") {
                message.notification?.body ?: ""
            },
            image = message.data.getOrElse("image") { "" },
            deepLink = message.data.getOrElse("deepLink") { null },
            campaignId = message.data.getOrElse("campaign_id") { "" },
        )
    }

    private fun buildIntent(message: Message): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            setData(
                if (message.hasDeepLink()) Uri.parse(message.deepLink!!)
                else Uri.parse(AppConfig.instance.getFallbackUrl()),
            )
            putExtra("PUSH_CAMPAIGN_ID_KEY", message.campaignId)
            // Restricting the package means only this app's activities can handle the intent.
            setPackage(packageName)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    private fun showNotification(message: Message) {
        val pendingIntent = PendingIntent.getActivity(
            this,
            message.campaignId.hashCode(),
            buildIntent(message),
            PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE
            else 0,
        )

        val notifChannelId = getString(R.string.lenz_general_channel_id)

        NotificationHelper.instance.showNotification(
            this,
            notifChannelId,
            message.title,
            message.content,
            pendingIntent,
            message.image,
            message.notifId,
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Nothing injects this service's fields; it builds its data source itself, as it does the tenant one.
        configRemoteDataSource = ConfigRemoteDataSourceImpl()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a data payload is skipped entirely: no receipt report and no
        // notification.
        if (remoteMessage.data.isNotEmpty()) {
            val message = toMessage(remoteMessage)

            // A new repository is built per message and the call runs on IO, off the main thread.
            scope.launch(Dispatchers.IO) {
                val tenantsRemoteDataSource = TenantRemoteDataSourceImpl()

                val tenantsRepository: TenantRepository = TenantRepositoryImpl(
                    tenantRemoteDataSource = tenantsRemoteDataSource,
                )
                tenantsRepository.receiveNotification(message.campaignId)
            }


            // The notification is shown right away without waiting for the receipt report.
            showNotification(message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Metrix.setPushToken(token)
        try {
            // Preferences may be null, in which case nothing is stored; otherwise the token is
            // saved as unsynced before the sync attempt.
            AppPreferences.apply {
                preferences?.putString("FIREBASE_TOKEN", token)
                preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
            }

            configRemoteDataSource.syncFcmToken(token)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

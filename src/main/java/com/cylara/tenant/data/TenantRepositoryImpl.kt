/*
 * Reports push-notification events and device details to the remote tenant service. Each call
 * reads the stored Firebase token from shared preferences and hands it to the remote data source
 * with the request. The two campaign methods differ only in the state string they send.
 */
package com.cylara.tenant.data

import android.os.Build
import com.cylara.core.helper.network.AppPreferences
import com.cylara.tenant.data.dataSource.TenantRemoteDataSource
import tenant.TenantRepository
import javax.inject.Inject

class TenantRepositoryImpl @Inject constructor(
    private val tenantRemoteDataSource: TenantRemoteDataSource,
) : TenantRepository {
    override suspend fun clickNotification(campaignId: String) {
        // A missing preference store and a missing key both give an empty token, and the request
        // is still sent with it.
        val firebaseToken = AppPreferences.preferences?.getString("FIREBASE_TOKEN", "") ?: ""

        tenantRemoteDataSource.sendCampaignAction(
            campaignId = campaignId,
            state = "clicked",
            token = firebaseToken,
        )
    }

    override suspend fun receiveNotification(campaignId: String) {
        val firebaseToken = AppPreferences.preferences?.getString("FIREBASE_TOKEN", "") ?: ""
        tenantRemoteDataSource.sendCampaignAction(
            campaignId = campaignId,
            state = "received",
            token = firebaseToken
        )
    }

    override suspend fun sendLenzToken() {

        val firebaseToken = AppPreferences.preferences?.getString("FIREBASE_TOKEN", "") ?: ""
        val deviceType = AppPreferences.preferences?.getString("DEVICE_TYPE", "") ?: ""

        // Device metadata sent with the token: the device type comes from preferences and is empty
        // when unset, and the rest comes from build constants or fixed strings.
        val extera = mapOf(
            "OS-TYPE" to "ANDROID",
            "OS-Version" to Build.VERSION.RELEASE,
            "OS" to Build.VERSION.CODENAME,
            "Device-Type" to deviceType,
            "Device-Model" to Build.MODEL,
            "Device-BRAND" to Build.BRAND,
            "App-Version" to "8.80.35-cafebazaar",
            "App-Version_CODE" to "20251221",
        )
        tenantRemoteDataSource.sendLenzToken(
            token = firebaseToken,
            extera = extera,
        )
    }
}

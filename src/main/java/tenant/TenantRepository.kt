package tenant

/**
 * Reports push campaign states and the push token to the tenant (campaign) service.
 */
interface TenantRepository {
    suspend fun clickNotification(campaignId: String)

    suspend fun receiveNotification(campaignId: String)

    suspend fun sendLenzToken()
}

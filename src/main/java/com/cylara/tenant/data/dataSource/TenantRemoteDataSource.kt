package com.cylara.tenant.data.dataSource

/**
 * Suspend calls of the tenant (campaign) service; each returns once the request has ended.
 */
interface TenantRemoteDataSource {
   suspend fun sendCampaignAction(campaignId: String, state: String, token: String)

   suspend fun sendLenzToken(token: String, extera: Map<String, String>)
}

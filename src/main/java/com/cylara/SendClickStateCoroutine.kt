/*
 * Reports a notification click id to the tenant repository, building a new remote data source and
 * repository on each call.
 */
package com.cylara

import com.cylara.tenant.data.TenantRepositoryImpl
import com.cylara.tenant.data.dataSource.TenantRemoteDataSourceImpl

suspend fun sendClickState(clickId: String) {
  val dataSource: TenantRemoteDataSourceImpl = TenantRemoteDataSourceImpl()
  val repository: TenantRepositoryImpl = TenantRepositoryImpl(dataSource)
  repository.clickNotification(clickId)
}

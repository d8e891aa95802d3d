/*
 * Implements the PaymentRepository contract by handing both calls straight to the remote data
 * source, so results and errors come back as that source's Either values.
 */
package com.cylara.payment.data

import com.cylara.payment.data.common.Either
import com.cylara.payment.data.remote.PaymentRemoteDataSource
import com.cylara.payment.domain.PaymentRepository
import com.cylara.payment.domain.model.AvailableProductsData
import com.cylara.payment.domain.model.EncryptIPS

class PaymentRepositoryImpl(
    private val remoteDataSource: PaymentRemoteDataSource
) : PaymentRepository {


    override suspend fun encrypt(input:Any): Either<EncryptIPS> =
        remoteDataSource.encrypt(input)

    /**
     * forceRefresh is passed through unchanged, since this class keeps no state of its own.
     */
    override suspend fun getAllPackages(forceRefresh: Boolean): Either<AvailableProductsData> =
        remoteDataSource.getAllPackages(forceRefresh)

}

package com.cylara.payment.domain

import com.cylara.payment.data.common.Either
import com.cylara.payment.domain.model.AvailableProductsData
import com.cylara.payment.domain.model.EncryptIPS

/** The suspending repository PaymentRepository.java describes (Kotlin callers need it as suspend functions). */
interface PaymentRepository {

    suspend fun getAllPackages(isFromSharedPackage: Boolean): Either<AvailableProductsData>

    suspend fun encrypt(getPaymentModel: Any): Either<EncryptIPS>
}

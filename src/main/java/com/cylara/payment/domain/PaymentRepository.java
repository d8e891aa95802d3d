/*
 * Payment data contract made of two Kotlin suspend functions, each resolving to an Either result.
 * One loads the available product packages, with a flag for the shared-package case; the other
 * encrypts a payment request.
 */
package com.cylara.payment.domain;

import com.cylara.payment.data.common.Either;
import com.cylara.payment.domain.model.AvailableProductsData;
import com.cylara.payment.domain.model.EncryptIPS;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentRepository {

    @Nullable
    Object getAllPackages(boolean isFromSharedPackage, @NotNull Continuation<? super Either<AvailableProductsData>> $completion);

    /**
     * The request is typed as Object, so the compiler accepts any argument here.
     */
    @Nullable
    Object encrypt(@NotNull Object getPaymentModel, @NotNull Continuation<? super Either<EncryptIPS>> $completion);
}

/*
 * Dagger module that builds the payment remote data source and injects it into the repository
 * implementation bound to PaymentRepository.
 */
package app.payment.di

import com.cylara.payment.data.PaymentRepositoryImpl
import com.cylara.payment.data.remote.PaymentRemoteDataSource
import com.cylara.payment.domain.PaymentRepository
import dagger.Module
import dagger.Provides

@Module
class PaymentModule {
    /**
     * Unscoped, so each injection point gets a fresh instance.
     */
    @Provides
    fun providePaymentRemoteDataSource() = PaymentRemoteDataSource()

    @Provides
    fun providePaymentRepository(paymentRemoteDataSource: PaymentRemoteDataSource): PaymentRepository {
        return PaymentRepositoryImpl(paymentRemoteDataSource)
    }
}

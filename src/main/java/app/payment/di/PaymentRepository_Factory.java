/*
 * Produces PaymentRepository instances from PaymentModule, first resolving a
 * PaymentRemoteDataSource through the held provider and then handing it to the module.
 */
package app.payment.di;

import com.cylara.payment.data.remote.PaymentRemoteDataSource;
import com.cylara.payment.domain.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  public final PaymentModule module;

  /**
   * Resolved lazily: nothing is fetched until get runs.
   */
  public final Provider<PaymentRemoteDataSource> remoteDataSourceProvider;

  public PaymentRepository_Factory(
      PaymentModule module,
      Provider<PaymentRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PaymentRepository get() {
    // Resolves the data source anew on each get; with PaymentRemoteDataSource_Factory as the
    // provider, that means another module call per repository. A null provider fails here with
    // NullPointerException.
    return providePaymentRepository(module, remoteDataSourceProvider.get());
  }

  public static PaymentRepository_Factory create(
      PaymentModule module,
      Provider<PaymentRemoteDataSource> remoteDataSourceProvider) {
    return new PaymentRepository_Factory(module, remoteDataSourceProvider);
  }

  /**
   * Static variant for callers that already hold a data source.
   */
  public static PaymentRepository providePaymentRepository(
      PaymentModule instance,
      PaymentRemoteDataSource remoteDataSource) {
    return instance.providePaymentRepository(remoteDataSource);
  }
}

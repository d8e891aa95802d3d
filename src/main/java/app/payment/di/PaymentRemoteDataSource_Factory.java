/*
 * Supplies PaymentRemoteDataSource instances by delegating to PaymentModule on each get, without
 * caching.
 */
package app.payment.di;

import com.cylara.payment.data.remote.PaymentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentRemoteDataSource_Factory implements Factory {
  public final PaymentModule module;

  public PaymentRemoteDataSource_Factory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentRemoteDataSource get() {
    // Every call asks the module again, so repeated gets may return distinct objects, depending on
    // the module.
    return providePaymentRemoteDataSource(module);
  }

  public static PaymentRemoteDataSource_Factory create(PaymentModule module) {
    return new PaymentRemoteDataSource_Factory(module);
  }

  /**
   * Static path for callers holding a module but no factory; get shares this body.
   */
  public static PaymentRemoteDataSource providePaymentRemoteDataSource(PaymentModule instance) {
    return instance.providePaymentRemoteDataSource();
  }
}

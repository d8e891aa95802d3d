/*
 * Dagger factory for PaymentViewModel: it keeps a repository provider, and each get() asks it for
 * a repository and builds a new view model with it.
 */
package payment.presentation;

import com.cylara.payment.domain.PaymentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    return new PaymentViewModel(paymentRepositoryProvider.get());
  }
}

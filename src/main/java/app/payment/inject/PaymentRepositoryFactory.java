/*
 * Dagger factory that builds an AllPackagesViewModel from a PaymentRepository. Despite the class
 * name, get() returns the view model, not the repository. The repository comes from the provider
 * given at construction.
 */
package app.payment.inject;

import com.cylara.payment.domain.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepositoryFactory implements Factory<AllPackagesViewModel> {
  public final Provider<PaymentRepository> repositoryProvider;

  public PaymentRepositoryFactory(Provider<PaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllPackagesViewModel get() {
    // newInstance always calls the constructor, so every get() returns a fresh view model. One
    // repository value is fetched each time.
    return newInstance(repositoryProvider.get());
  }

  public static PaymentRepositoryFactory create(
      Provider<PaymentRepository> repositoryProvider) {
    return new PaymentRepositoryFactory(repositoryProvider);
  }

  public static AllPackagesViewModel newInstance(PaymentRepository repository) {
    return new AllPackagesViewModel(repository);
  }
}

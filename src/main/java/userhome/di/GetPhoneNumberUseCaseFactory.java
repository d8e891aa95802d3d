/*
 * Builds a GetPhoneNumberUseCase on request. get() asks the provider for a UserHomeRepository,
 * then lets the stored UserHomeUseCaseModule construct the use case through
 * provideGetPhoneNumberUseCase. Scoping, and therefore whether instances are shared, is decided
 * outside this class.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetPhoneNumberUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPhoneNumberUseCaseFactory implements Factory<GetPhoneNumberUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetPhoneNumberUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPhoneNumberUseCase get() {
    // The factory stores no result, so every call reaches the module again.
    return provideGetPhoneNumberUseCase(module, repositoryProvider.get());
  }

  public static GetPhoneNumberUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetPhoneNumberUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This helper only forwards its arguments, so the module method alone shapes the result.
   */
  public static GetPhoneNumberUseCase provideGetPhoneNumberUseCase(UserHomeUseCaseModule instance,
      UserHomeRepository repository) {
    return instance.provideGetPhoneNumberUseCase(repository);
  }
}

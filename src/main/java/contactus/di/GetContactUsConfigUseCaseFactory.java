/*
 * Supplies GetContactUsConfigUseCase to Dagger by passing a repository from repositoryProvider to
 * ContactUsUseCaseModule.provideGetContactUsConfigUseCase. Nothing is cached here: each get()
 * takes a repository from the provider and builds a new use case through the module. create is the
 * static entry point that wires the module and the provider together.
 */
package contactus.di;

import com.cylara.user.contactUs.domain.ContactUsRepository;
import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetContactUsConfigUseCaseFactory implements Factory<GetContactUsConfigUseCase> {
  public final ContactUsUseCaseModule module;

  public final Provider<ContactUsRepository> repositoryProvider;


  public GetContactUsConfigUseCaseFactory(ContactUsUseCaseModule module, Provider<ContactUsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContactUsConfigUseCase get() {
    return module.provideGetContactUsConfigUseCase(repositoryProvider.get());
  }

  public static GetContactUsConfigUseCaseFactory create(ContactUsUseCaseModule module, Provider<ContactUsRepository> repositoryProvider) {
    return new GetContactUsConfigUseCaseFactory(module, repositoryProvider);
  }
}

/*
 * Supplies SendContactUsSupportUseCase to Dagger through
 * ContactUsUseCaseModule.provideSendContactUsSupportUseCase, giving it a repository from
 * repositoryProvider. The factory keeps only the module and the provider. Every get() resolves the
 * repository again and has the module build a new use case, and the static create wires the module
 * and the provider into a new factory.
 */
package contactus.di;

import com.cylara.user.contactUs.domain.ContactUsRepository;
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendContactUsSupportUseCaseFactory implements Factory<SendContactUsSupportUseCase> {
  public final ContactUsUseCaseModule module;

  public final Provider<ContactUsRepository> repositoryProvider;


  public SendContactUsSupportUseCaseFactory(ContactUsUseCaseModule module, Provider<ContactUsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendContactUsSupportUseCase get() {
    return module.provideSendContactUsSupportUseCase(repositoryProvider.get());
  }

  public static SendContactUsSupportUseCaseFactory create(ContactUsUseCaseModule module, Provider<ContactUsRepository> repositoryProvider) {
    return new SendContactUsSupportUseCaseFactory(module, repositoryProvider);
  }
}

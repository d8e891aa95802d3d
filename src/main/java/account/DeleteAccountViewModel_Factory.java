/*
 * Gives Dagger the DeleteAccountViewModel through two use-case providers that it keeps from
 * construction. get() takes one value from each provider and passes both to newInstance(), which
 * calls the view-model constructor directly. create() only forwards to the constructor. Callers
 * that already hold both use cases can call newInstance() and skip the providers.
 */
package account;

import com.cylara.auth.domain.useCase.ConfirmDeleteAccountUseCase;
import com.cylara.auth.domain.useCase.DeleteAccountUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new DeleteAccountViewModel on each get(), from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
  private final Provider<ConfirmDeleteAccountUseCase> confirmDeleteAccountUseCaseProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<ConfirmDeleteAccountUseCase> confirmDeleteAccountUseCaseProvider) {
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.confirmDeleteAccountUseCaseProvider = confirmDeleteAccountUseCaseProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Each provider is asked on every call. Whether the use cases are shared or new therefore
    // depends on how those providers are bound, not on this factory.
    return newInstance(deleteAccountUseCaseProvider.get(), confirmDeleteAccountUseCaseProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<ConfirmDeleteAccountUseCase> confirmDeleteAccountUseCaseProvider) {
    return new DeleteAccountViewModel_Factory(deleteAccountUseCaseProvider, confirmDeleteAccountUseCaseProvider);
  }

  /**
   * The argument order matches the view-model constructor: the delete use case comes first and the
   * confirm use case second.
   */
  public static DeleteAccountViewModel newInstance(DeleteAccountUseCase deleteAccountUseCase, ConfirmDeleteAccountUseCase confirmDeleteAccountUseCase) {
    return new DeleteAccountViewModel(deleteAccountUseCase, confirmDeleteAccountUseCase);
  }
}

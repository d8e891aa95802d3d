/*
 * Dagger factory that builds a TransactionViewModel from a GetTransactionsUseCase. get() takes a
 * use case from the stored provider and passes it to newInstance, which calls the view model's
 * constructor. create wraps a provider in a new factory. newInstance can also build a view model
 * from a use case the caller already holds.
 */
package transaction.di;

import com.cylara.user.setting.domain.useCase.GetTransactionsUseCase;
import com.cylara.user.setting.presentation.transaction.TransactionViewModel;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TransactionViewModelFactory implements Factory<TransactionViewModel> {
    public final Provider<GetTransactionsUseCase> useCaseProvider;

    public TransactionViewModelFactory(Provider<GetTransactionsUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public static TransactionViewModelFactory create(Provider<GetTransactionsUseCase> provider) {
        return new TransactionViewModelFactory(provider);
    }

    public static TransactionViewModel newInstance(GetTransactionsUseCase getTransactionsUseCase) {
        return new TransactionViewModel(getTransactionsUseCase);
    }

    @Override
    public TransactionViewModel get() {
        // The use case is fetched and a new view model constructed on every get(); this factory
        // caches neither.
        return newInstance(this.useCaseProvider.get());
    }
}

/*
 * Dagger members injector that fills the viewModelFactory field of TransactionView. It keeps a
 * provider of ViewModelFactory. On each injectMembers call it asks that provider for a factory and
 * hands it to the static setter. The setter is public and static, so it can also set the field
 * without an injector instance.
 */
package transaction.di;

import dagger.MembersInjector;

import com.cylara.user.setting.presentation.transaction.TransactionView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class TransactionViewMembersInjector implements MembersInjector<TransactionView> {
    /**
     * Asked once per injectMembers call; whether the factory it returns is new or shared depends
     * on the provider.
     */
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public TransactionViewMembersInjector(Provider<ViewModelFactory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    /**
     * Creates a new injector around the given provider on every call; no instance is cached here.
     */
    public static MembersInjector<TransactionView> create(Provider<ViewModelFactory> provider) {
        return new TransactionViewMembersInjector(provider);
    }

    @InjectedFieldSignature("com.cylara.user.setting.presentation.transaction.TransactionView.viewModelFactory")
    public static void injectViewModelFactory(TransactionView transactionView, ViewModelFactory viewModelFactory) {
        transactionView.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(TransactionView transactionView) {
        // The provider is read at injection time rather than at construction, so each call can
        // receive whatever the provider currently supplies.
        injectViewModelFactory(transactionView, this.viewModelFactoryProvider.get());
    }
}

package transaction.di;

import O9.g_2;

import com.cylara.user.setting.presentation.transaction.TransactionView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import wa.e_2;
import wa.k_2;
import wa.w_2;

@e_2
@w_2
public final class TransactionViewMembersInjector implements g_2<TransactionView> {
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public TransactionViewMembersInjector(Provider<ViewModelFactory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static g_2<TransactionView> create(Provider<ViewModelFactory> provider) {
        return new TransactionViewMembersInjector(provider);
    }

    @k_2("com.cylara.user.setting.presentation.transaction.TransactionView.viewModelFactory")
    public static void injectViewModelFactory(TransactionView transactionView, ViewModelFactory viewModelFactory) {
        // This assigns the field directly from another package, so
        // TransactionView.viewModelFactory must stay public and non-final.
        transactionView.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(TransactionView transactionView) {
        // The factory is taken from the provider when members are injected, not when the injector
        // is built, so each call gets the provider's current instance.
        injectViewModelFactory(transactionView, this.viewModelFactoryProvider.get());
    }
}

/*
 * Puts PaymentViewModel and AllPackagesViewModel into the ViewModel map, each keyed by its own
 * class, so a factory can look one up by class.
 */
package app.payment.di;

import androidx.lifecycle.ViewModel;

import com.cylara.core.base.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import app.payment.inject.AllPackagesViewModel;

import org.jetbrains.annotations.NotNull;

import payment.presentation.PaymentViewModel;

/**
 * Map keys must be unique. The hand-built map in DaggerPaymentComponent uses these same two keys.
 */
@Module
public abstract class PaymentViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel.class)
    @NotNull
    public abstract ViewModel bindPaymentViewModel(@NotNull PaymentViewModel viewModel);


    @Binds
    @IntoMap
    @ViewModelKey(AllPackagesViewModel.class)
    @NotNull
    public abstract ViewModel bindAllPackagesViewModel(@NotNull AllPackagesViewModel viewModel);
}

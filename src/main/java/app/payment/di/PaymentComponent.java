/*
 * Declares the payment dependency graph: three inject overloads fill an AllPackagesView, a
 * PaymentActivity or a ProductPackagesView, and the builder must receive an Application before
 * build.
 */
package app.payment.di;

import android.app.Application;

import com.cylara.payment.presentation.PaymentActivity;
import com.cylara.payment.presentation.packages.AllPackagesView;
import com.cylara.payment.presentation.packages.ProductPackagesView;

import dagger.BindsInstance;
import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * PaymentViewModelModule contributes the view-model map bindings keyed by class; PaymentModule supplies
 * the rest.
 */
@Component(modules = {PaymentModule.class, PaymentViewModelModule.class})
public interface PaymentComponent {

    void inject(@NotNull AllPackagesView allPackagesView);

    void inject(@NotNull PaymentActivity paymentActivity);

    void inject(@NotNull ProductPackagesView productPackagesView);

    @Component.Builder
    interface ComponentBuilder {
        /**
         * Binds the given Application instance straight into the graph so its dependents can
         * request it.
         */
        @BindsInstance
        @NotNull
        ComponentBuilder application(@NotNull Application application);

        @NotNull
        PaymentComponent build();
    }
}

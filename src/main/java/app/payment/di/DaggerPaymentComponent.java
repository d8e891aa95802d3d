/*
 * Builds the payment dependency graph: a builder requires an Application, the component wires
 * providers from remote data source to repository to view models in a fixed order, and each inject
 * call fills public fields of a view or activity. Nothing here caches: every injection creates a
 * new view-model factory and a new billing helper.
 */
package app.payment.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import billing.InAppBillingHelper;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cylara.payment.data.remote.InAppBillingRemoteDataSource;
import com.cylara.payment.data.remote.PaymentRemoteDataSource;
import com.cylara.payment.domain.PaymentRepository;
import com.cylara.payment.presentation.PaymentActivity;
import com.cylara.payment.presentation.packages.AllPackagesView;
import com.cylara.payment.presentation.packages.ProductPackagesView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import app.payment.inject.AllPackagesViewModel;
import app.payment.inject.PaymentRepositoryFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import payment.presentation.PaymentViewModel;
import payment.presentation.PaymentViewModel_Factory;

import viewmodel.PaymentViewModelFactory;

@DaggerGenerated
public final class DaggerPaymentComponent {

    /**
     * Entry point; callers must set application before build.
     */
    public static PaymentComponent.ComponentBuilder builder() {
        return new Builder();
    }

    public static final class Builder implements PaymentComponent.ComponentBuilder {
        /**
         * Stays null until application() is called; build checks it.
         */
        public Application application;

        @Override
        public PaymentComponent.ComponentBuilder application(Application application) {
            // Rejects null at once, so the failure points at the caller rather than at build.
            this.application = Objects.requireNonNull(application);
            return this;
        }

        @Override
        public PaymentComponent build() {
            // Fails with an exception naming Application when application() was never called; each
            // built component gets its own new PaymentModule.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new PaymentComponentImpl(new PaymentModule(), application);
        }
    }

    public static final class PaymentComponentImpl implements PaymentComponent {
        public final PaymentComponentImpl componentImpl = this;

        public Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider;
        public Provider<PaymentRepository> paymentRepositoryProvider;

        public Provider<PaymentViewModel> paymentViewModelProvider;
        /**
         * Holds the PaymentRepositoryFactory built in initialize; the view-model map exposes it
         * under the AllPackagesViewModel key.
         */
        public Provider<AllPackagesViewModel> viewModelFactoryProvider;

        public final Application application;

        public PaymentComponentImpl(PaymentModule paymentModule, Application application) {

            this.application = application;
            initialize(paymentModule, application);
        }

        public final void initialize(PaymentModule paymentModule, Application application) {
            // Order matters: each factory captures the provider field's current value, so the data
            // source provider must exist before the repository factory, which must exist before
            // both view-model providers; reordering would capture null.
            paymentRemoteDataSourceProvider = PaymentRemoteDataSource_Factory.create(paymentModule);
            paymentRepositoryProvider = PaymentRepository_Factory.create(paymentModule, paymentRemoteDataSourceProvider);
            paymentViewModelProvider = new PaymentViewModel_Factory(paymentRepositoryProvider);
            viewModelFactoryProvider = new PaymentRepositoryFactory(paymentRepositoryProvider);
        }


        @Override
        public void inject(AllPackagesView allPackagesView) {
            injectAllPackagesView(allPackagesView);
        }

        @Override
        public void inject(PaymentActivity paymentActivity) {
            injectPaymentActivity2(paymentActivity);
        }

        @Override
        public void inject(ProductPackagesView productPackagesView) {
            injectProductPackagesView(productPackagesView);
        }


        @CanIgnoreReturnValue
        public final AllPackagesView injectAllPackagesView(AllPackagesView allPackagesView) {

            // Each call builds a fresh PaymentViewModelFactory and InAppBillingHelper, so two
            // views injected by one component share neither.
            allPackagesView.viewModelFactory = createViewModelFactory();
            allPackagesView.inAppBillingHelper = getInAppBilling();
            return allPackagesView;
        }

        @CanIgnoreReturnValue
        public final PaymentActivity injectPaymentActivity2(PaymentActivity paymentActivity) {
            // The activity gets only the view-model factory, no billing helper.
            paymentActivity.viewModelFactory = createViewModelFactory();
            return paymentActivity;
        }

        @CanIgnoreReturnValue
        public final ProductPackagesView injectProductPackagesView(ProductPackagesView productPackagesView) {
            productPackagesView.inAppBillingHelper = getInAppBilling();
            return productPackagesView;
        }

        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
            // Raw casts let the typed providers fit Provider<ViewModel>; the two keys differ, so
            // ImmutableMap.of accepts them, whereas a repeated key would throw
            // IllegalArgumentException. The map is rebuilt on every call.
            return ImmutableMap.of(
                    PaymentViewModel.class,
                    (Provider) paymentViewModelProvider,
                    AllPackagesViewModel.class,
                    (Provider) viewModelFactoryProvider);
        }

        public final PaymentViewModelFactory createViewModelFactory() {
            // Wraps a fresh view-model map; called once per injected view or activity.
            return new PaymentViewModelFactory(getViewModelMap());
        }


        public final InAppBillingHelper getInAppBilling() {
             // New helper and new InAppBillingRemoteDataSource per call, both tied to the bound
             // Application.
             return new InAppBillingHelper(application, new InAppBillingRemoteDataSource());
        }
    }
}

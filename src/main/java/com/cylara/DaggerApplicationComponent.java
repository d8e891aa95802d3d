/*
 * Implements the app-level injector. Builder collects the Application and nine component
 * instances, and build creates a fresh MainDataModule and passes everything to
 * ApplicationComponentImpl, which then fills MainActivity's fields on request. MainViewModel is
 * not built at injection time. The activity gets a factory whose single map entry points at a
 * SwitchingProvider, so each view model and its repository are created only when that provider's
 * get is called.
 */
package com.cylara;

import android.app.Application;

import androidx.lifecycle.E0_2;

import app.aod.di.AodComponent;
import app.auth.di.AuthComponent;
import app.di2.DiscoveryComponent;
import app.payment.di.PaymentComponent;
import app.search.inject.SearchComponent;
import app.splash.di.SplashComponent;
import app.viewmodel.ViewModelComponent;

import billing.InAppBillingHelper;

import com.google.common.collect.ImmutableMap;
import com.cylara.payment.data.remote.InAppBillingRemoteDataSource;
import com.cylara.vod.di.VodComponent;

import di.provider.AuthServiceProvider;
import di.provider.MainDataModule;
import di.provider.MainServiceProvider;
import di.provider.ReplaceDeviceHandlerProvider;

import factory.ViewModelFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import main.MainViewModel;

import player.session.UserComponent;

import repository.MainRepository;

import wa.e_2;
import wa.s_2;
import wa.t_2;

@e_2
public final class DaggerApplicationComponent {
    /**
     * Returns a new, empty Builder on each call, so separate callers never share setter state.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the values read after construction and builds MainActivity's collaborators on demand.
     * Each injection creates a new billing helper and a new view-model factory.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        public final MainDataModule networkModule;

        public final Application application;

        public final AuthComponent authDependency;

        /**
         * Instance field initializers run before the constructor body, so this self-reference is
         * already set when initialize hands it to SwitchingProvider.
         */
        public final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Assigned once in initialize and shared by every view-model map this component builds, so
         * all factories point at the same provider object.
         */
        public t_2<MainViewModel> builderProvider;

        public ApplicationComponentImpl(MainDataModule networkModuleParam,
                SplashComponent networkDependencyParam,
                VodComponent vodDependencyParam,
                AodComponent playerDependencyParam,
                SearchComponent searchDependencyParam,
                AuthComponent authDependencyParam,
                UserComponent analyticsDependencyParam,
                PaymentComponent purchaseDependencyParam,
                ViewModelComponent paymentDependencyParam,
                DiscoveryComponent userDependencyParam,
                Application applicationParam) {
            this.application = applicationParam;
            this.networkModule = networkModuleParam;
            this.authDependency = authDependencyParam;
            // Runs after the three fields are assigned, so any provider created in initialize
            // finds them set when its get is later called.
            initialize(networkModuleParam, networkDependencyParam, vodDependencyParam, playerDependencyParam, searchDependencyParam, authDependencyParam, analyticsDependencyParam, purchaseDependencyParam, paymentDependencyParam, userDependencyParam, applicationParam);
        }

        public final void initialize(final MainDataModule networkModuleParam,
                final SplashComponent networkDependencyParam,
                final VodComponent vodDependencyParam,
                final AodComponent playerDependencyParam,
                final SearchComponent searchDependencyParam,
                final AuthComponent authDependencyParam,
                final UserComponent analyticsDependencyParam,
                final PaymentComponent purchaseDependencyParam,
                final ViewModelComponent paymentDependencyParam,
                final DiscoveryComponent userDependencyParam,
                final Application applicationParam) {
            this.builderProvider = new SwitchingProvider<>(applicationComponentImpl, 0);
        }

        @Override
        public void injectMainActivity(MainActivity application) {
            injectActivity(application);
        }

        /**
         * Mutates and returns the same activity. Each call overwrites all four fields and builds a
         * new billing helper and a new view-model factory every time.
         */
        public final MainActivity injectActivity(MainActivity instance) {
            instance.inAppBillingHelper = createInAppBillingHelper();
            instance.replaceDeviceHandler = ReplaceDeviceHandlerProvider.provideReplaceDeviceHandler(networkModule);
            instance.authViewModelFactory = authDependency.getAuthNavigator();
            instance.mainViewModelFactory = createViewModelFactory();
            return instance;
        }

        public final ViewModelFactory createViewModelFactory() {
            return new ViewModelFactory(createViewModelMap());
        }

        /**
         * Builds a one-entry immutable map from MainViewModel.class to builderProvider. The raw
         * Provider cast skips generic checking so the field fits the map's value type.
         * ImmutableMap rejects null, so this depends on initialize having already run.
         */
        public final Map<Class<? extends E0_2>, Provider<E0_2>> createViewModelMap() {
            return ImmutableMap.<Class<? extends E0_2>, Provider<E0_2>>of(MainViewModel.class, (Provider) builderProvider);
        }

        /**
         * Creates a new remote data source and helper on each call, both bound to the Application
         * that was passed to the builder.
         */
        public final InAppBillingHelper createInAppBillingHelper() {
            return new InAppBillingHelper(application, new InAppBillingRemoteDataSource());
        }

        /**
         * Builds a MainRepository by asking the static providers for the auth service and then the
         * main service from the same module, in that argument order, and handing both to the
         * module. It is called once per MainViewModel.
         */
        public final MainRepository provideAuthComponent() {
            return networkModule.provideMainRepository(AuthServiceProvider.provideAuthService(networkModule), MainServiceProvider.provideMainService(networkModule));
        }

        /**
         * Defers object creation until get. It keeps the component and a numeric id, and get
         * switches on the id. For example, id 0 returns a fresh MainViewModel, while id 1 throws
         * AssertionError(1).
         */
        public static final class SwitchingProvider<T> implements t_2<T> {
            public final ApplicationComponentImpl componentImpl;

            public final int id;

            public SwitchingProvider(ApplicationComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public T get() {
                switch (id) {
                    case 0:
                        // No instance is kept, so two get calls give two view models, each with
                        // its own repository.
                        return (T) new MainViewModel(componentImpl.provideAuthComponent());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the ten inputs through chained setters. Fields stay null until set, and a second
     * call to the same setter replaces the earlier value.
     */
    public static final class Builder implements ApplicationComponent.Builder {
        public SplashComponent networkDependency;

        public AuthComponent authDependency;

        public VodComponent vodDependency;

        public AodComponent playerDependency;

        public SearchComponent searchDependency;

        public UserComponent analyticsDependency;

        public PaymentComponent purchaseDependency;

        public ViewModelComponent paymentDependency;

        public DiscoveryComponent userDependency;

        public Application application;

        @Override
        public Builder setApplication(Application app) {
            // Objects.requireNonNull throws NullPointerException right here for a null argument,
            // so a null never reaches the stored field.
            this.application = Objects.requireNonNull(app);
            return this;
        }

        @Override
        public Builder setNetworkDependency(SplashComponent splashComponent) {
            this.networkDependency = Objects.requireNonNull(splashComponent);
            return this;
        }

        @Override
        public Builder setVodDependency(VodComponent vodComponent) {
            this.vodDependency = Objects.requireNonNull(vodComponent);
            return this;
        }

        @Override
        public Builder setPlayerDependency(AodComponent aodComponent) {
            this.playerDependency = Objects.requireNonNull(aodComponent);
            return this;
        }

        @Override
        public Builder setSearchDependency(SearchComponent searchComponent) {
            this.searchDependency = Objects.requireNonNull(searchComponent);
            return this;
        }

        @Override
        public Builder setAuthDependency(AuthComponent authComponent) {
            this.authDependency = Objects.requireNonNull(authComponent);
            return this;
        }

        @Override
        public Builder setAnalyticsDependency(UserComponent userComponent) {
            this.analyticsDependency = Objects.requireNonNull(userComponent);
            return this;
        }

        @Override
        public Builder setPurchaseDependency(PaymentComponent paymentComponent) {
            this.purchaseDependency = Objects.requireNonNull(paymentComponent);
            return this;
        }

        @Override
        public Builder setPaymentDependency(ViewModelComponent viewModelComponent) {
            this.paymentDependency = Objects.requireNonNull(viewModelComponent);
            return this;
        }

        @Override
        public Builder setUserDependency(DiscoveryComponent forgetPasswordComponent) {
            this.userDependency = Objects.requireNonNull(forgetPasswordComponent);
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // Every stored value, paired with its expected class, goes through s_2.a in this fixed
            // order before any object is constructed.
            s_2.a(networkDependency, SplashComponent.class);
            s_2.a(authDependency, AuthComponent.class);
            s_2.a(vodDependency, VodComponent.class);
            s_2.a(playerDependency, AodComponent.class);
            s_2.a(searchDependency, SearchComponent.class);
            s_2.a(paymentDependency, ViewModelComponent.class);
            s_2.a(userDependency, DiscoveryComponent.class);
            s_2.a(analyticsDependency, UserComponent.class);
            s_2.a(purchaseDependency, PaymentComponent.class);
            s_2.a(application, Application.class);
            // A new MainDataModule is made on each build, so two builds from one Builder share
            // dependency instances but not modules. All eleven arguments have distinct types, so
            // swapping any two fails to compile.
            return new ApplicationComponentImpl(new MainDataModule(), networkDependency, vodDependency, playerDependency, searchDependency, authDependency, analyticsDependency, purchaseDependency, paymentDependency, userDependency, application);
        }
    }
}

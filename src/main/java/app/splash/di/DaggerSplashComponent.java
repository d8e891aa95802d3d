/*
 * Builds the splash screen's graph with no outside dependencies: both builder().build() and
 * create() make a component with new ConfigModule, UseCaseModule and TenantModule instances. The
 * only provider is a SwitchingProvider with id 0, which constructs a new SplashViewModel on every
 * get from two config use cases and a tenant repository. Each use case gets its own newly built
 * ConfigRepository, so the two use cases share no repository object. Injecting a SplashView sets
 * its factory from a one-entry map holding that provider.
 */
package app.splash.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.splash.domain.ConfigRepository;
import com.cylara.splash.domain.useCase.GetConfigUseCase;
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase;
import com.cylara.splash.presentation.SplashView;

import java.util.Map;

import javax.inject.Provider;

import splash.SplashViewModel;
import splash.SplashViewModelFactory;
import tenant.di.TenantModule;
import tenant.di.TenantRemoteDataSourceFactory;
import tenant.TenantRepository;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSplashComponent {
  public static SplashComponent.SplashComponentBuilder builder() {
    return new SplashComponentBuilderImpl();
  }

  // Same result as builder().build(), since the builder takes no settings.
  public static SplashComponent create() {
    return new SplashComponentBuilderImpl().build();
  }

  public static final class SplashComponentBuilderImpl implements SplashComponent.SplashComponentBuilder {
    @Override
    public SplashComponent build() {
      return new SplashComponentImpl(new ConfigModule(), new UseCaseModule(), new TenantModule());
    }
  }

  public static final class SplashComponentImpl implements SplashComponent {
    public final ConfigModule configModule;

    /**
     * Despite its name, this field holds the UseCaseModule, which is the object that produces both
     * config use cases.
     */
    public final UseCaseModule configRepositoryProvider;

    public final TenantModule tenantModule;

    public final SplashComponentImpl self = this;

    public Provider<SplashViewModel> splashViewModelProvider;

    public SplashComponentImpl(ConfigModule configModuleParam, UseCaseModule useCaseModuleParam,
        TenantModule tenantModuleParam) {

      // All three module fields are assigned before initializeViewModels, and the helper methods
      // read these fields when the provider's get runs.
      this.configRepositoryProvider = useCaseModuleParam;
      this.configModule = configModuleParam;
      this.tenantModule = tenantModuleParam;
      initializeViewModels(configModuleParam, useCaseModuleParam, tenantModuleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initializeViewModels(final ConfigModule configModuleParam,
        final UseCaseModule useCaseModuleParam, final TenantModule tenantModuleParam) {
      // No view model is built here; the SwitchingProvider keeps a reference to this component and
      // creates the view model only when get is called.
      this.splashViewModelProvider = new SwitchingProvider<>(self, 0);
    }

    @Override
    public void injectSplashView(SplashView view) {
      injectSplashView2(view);
    }

    /**
     * Each injection receives a new SplashViewModelFactory over a freshly built one-entry map.
     */
    public final SplashView injectSplashView2(SplashView instance) {
      instance.viewModelFactory = createViewModelFactory();
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelFactoryMap() {
      // The raw cast lets Provider<SplashViewModel> sit under the Provider<ViewModel> value type.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SplashViewModel.class, ((Provider) (splashViewModelProvider)));
    }

    public final SplashViewModelFactory createViewModelFactory() {
      return new SplashViewModelFactory(getViewModelFactoryMap());
    }

    /**
     * Every call builds new local and remote data sources and a new repository; the static provide
     * methods throw NullPointerException if configModule is null.
     */
    public final ConfigRepository createConfigRepository() {
      return configModule.provideConfigRepository(ConfigLocalDataSource_Factory.provideConfigLocalDataSource(configModule), ConfigRemoteDataSource_Factory.provideConfigRemoteDataSource(configModule));
    }

    public final GetConfigUseCase getConfigUseCase() {
      // Calls createConfigRepository itself, so this use case and the endpoint-update use case
      // each get a separate repository.
      return configRepositoryProvider.provideGetConfigUseCase(createConfigRepository());
    }

    public final UpdateEndpointUseCase getUpdateEndpointUseCase() {
      return configRepositoryProvider.provideUpdateEndpointUseCase(createConfigRepository());
    }

    public final TenantRepository createAnalytics() {
      // Builds a TenantRepository from the remote data source that TenantRemoteDataSourceFactory
      // derives from tenantModule; this is the third constructor argument of SplashViewModel.
      return tenantModule.provideTenantRepository(TenantRemoteDataSourceFactory.remoteDataSource(tenantModule));
    }

    /**
     * Chooses what to build from the integer id, reading modules and helpers through the component
     * reference it holds.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SplashComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(SplashComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Only id 0 is handled; any other id throws an AssertionError carrying that id, so a new
        // binding needs its own case here.
        switch (id) {
          case 0: // splash.SplashViewModel 
          // The unchecked cast is correct only when T is SplashViewModel, which holds for
          // splashViewModelProvider. The arguments are evaluated in order: config use case,
          // endpoint use case, tenant repository.
          return (T) new SplashViewModel(componentImpl.getConfigUseCase(), componentImpl.getUpdateEndpointUseCase(), componentImpl.createAnalytics());
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

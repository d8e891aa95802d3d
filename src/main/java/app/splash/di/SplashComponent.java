package app.splash.di;

import com.cylara.splash.presentation.SplashView;

import org.jetbrains.annotations.NotNull;

import tenant.di.TenantModule;

/**
 * Injection entry point for the splash screen, assembled from the config, use-case, view-model and
 * tenant modules.
 */
@O9.d_2(modules = {
    ConfigModule.class,
    UseCaseModule.class,
    SplashViewModelModule.class,
    TenantModule.class
})
public interface SplashComponent {
    void injectSplashView(@NotNull SplashView view);

    @O9.d_2.a_2
    interface SplashComponentBuilder {
        @NotNull
        SplashComponent build();
    }

}

/*
 * Declares the splash component over four modules, with a single injection entry point for
 * SplashView and a builder that takes no arguments.
 */
package app.splash.di;

import com.cylara.splash.presentation.SplashView;

import org.jetbrains.annotations.NotNull;

import tenant.di.TenantModule;

@dagger.Component(modules = {
    ConfigModule.class,
    UseCaseModule.class,
    SplashViewModelModule.class,
    TenantModule.class
})
public interface SplashComponent {
    void injectSplashView(@NotNull SplashView view);

    @dagger.Component.Builder
    interface SplashComponentBuilder {
        @NotNull
        SplashComponent build();
    }

}

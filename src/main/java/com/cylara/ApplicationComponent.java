/*
 * Declares the app-level injector. It has one method that fills a MainActivity's fields, and a
 * nested Builder that collects the Application plus nine component instances, one for each type
 * listed in the annotation's dependencies, and then returns the injector from build.
 * DaggerApplicationComponent implements both interfaces.
 */
package com.cylara;

import android.app.Application;

import app.aod.di.AodComponent;
import app.auth.di.AuthComponent;
import app.di2.DiscoveryComponent;
import app.payment.di.PaymentComponent;
import app.search.inject.SearchComponent;
import app.splash.di.SplashComponent;
import app.viewmodel.ViewModelComponent;

import com.cylara.vod.di.VodComponent;

import di.AppScope;
import di.provider.InfrastructureModule;
import di.provider.MainDataModule;

import org.jetbrains.annotations.NotNull;

import O9.d_2;

import player.session.UserComponent;

/**
 * The annotation lists nine dependency component types and two module classes. The Builder below
 * has one setter for each dependency type, while the implementation creates the MainDataModule
 * itself instead of taking it from a setter.
 */
@d_2(dependencies = {SplashComponent.class, VodComponent.class, AodComponent.class, SearchComponent.class, AuthComponent.class, UserComponent.class, PaymentComponent.class, ViewModelComponent.class, DiscoveryComponent.class}, modules = {MainDataModule.class, InfrastructureModule.class})
@AppScope
public interface ApplicationComponent {
    // Fills the given activity's fields in place and returns nothing, so callers keep using the
    // same activity object.
    void injectMainActivity(@NotNull MainActivity application);

    @d_2.a_2
    interface Builder {
        @O9.b_2
        @NotNull
        Builder setApplication(@NotNull Application app);

        @NotNull
        Builder setNetworkDependency(@NotNull SplashComponent splashComponent);

        @NotNull
        Builder setVodDependency(@NotNull VodComponent vodComponent);

        @NotNull
        Builder setPlayerDependency(@NotNull AodComponent aodComponent);

        @NotNull
        Builder setSearchDependency(@NotNull SearchComponent searchComponent);

        @NotNull
        Builder setAuthDependency(@NotNull AuthComponent authComponent);

        @NotNull
        Builder setAnalyticsDependency(@NotNull UserComponent userComponent);

        @NotNull
        Builder setPurchaseDependency(@NotNull PaymentComponent paymentComponent);

        @NotNull
        Builder setPaymentDependency(@NotNull ViewModelComponent viewModelComponent);

        @NotNull
        Builder setUserDependency(@NotNull DiscoveryComponent forgetPasswordComponent);

        @NotNull
        ApplicationComponent build();
    }
}

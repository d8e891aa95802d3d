/*
 * A static setter that stores a ViewModelFactory into UserSettingView's viewModelFactory field.
 */
package com.cylara.user.setting.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import viewmodel.ViewModelFactory;

// Written from its caller (DaggerUserComponent): sets UserSettingView's injected factory.
@DaggerGenerated
public final class UserSettingView_MembersInjector {
  @InjectedFieldSignature("com.cylara.user.setting.presentation.UserSettingView.viewModelFactory")
  public static void injectViewModelFactory(UserSettingView instance, ViewModelFactory viewModelFactory) {
    // A direct field write, so the field must be visible here; each call overwrites it.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Two static setters that store a ViewModelFactory and a PlayerViewModelFactory into RecordView's
 * two injected fields, one field per method. Neither depends on the other having run first.
 */
package com.cylara.user.setting.presentation.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import player.PlayerViewModelFactory;
import viewmodel.ViewModelFactory;

// Written from its caller (DaggerUserComponent): sets RecordView's two injected factories.
@DaggerGenerated
public final class RecordView_MembersInjector {
  @InjectedFieldSignature("com.cylara.user.setting.presentation.record.RecordView.viewModelFactory")
  public static void injectViewModelFactory(RecordView instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.user.setting.presentation.record.RecordView.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(RecordView instance,
      PlayerViewModelFactory playerViewModelFactory) {
    // The player factory is a separate type from the general one, so its field gets its own
    // setter.
    instance.playerViewModelFactory = playerViewModelFactory;
  }
}

/*
 * Dagger factory that builds a GamificationViewModelFactory from the multibound map of view-model
 * providers that ViewModelBindingModule contributes. get() fetches the map from its provider and
 * passes it to the constructor.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactoryFactory implements Factory<GamificationViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    this.providers = providers;
  }

  @Override
  public GamificationViewModelFactory get() {
    // Each call reads the map again and builds a new factory instance.
    return newInstance(providers.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    return new ViewModelFactoryFactory(providers);
  }

  /**
   * This static entry point lets generated components build the factory from a map they already
   * hold, without a Provider wrapper.
   */
  public static GamificationViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new GamificationViewModelFactory(providers);
  }
}

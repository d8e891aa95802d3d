/*
 * Builds a ViewModelMap from a provider of a map from view model classes to their providers, for
 * dependency injection. The factory keeps that provider and reads it only when get runs, then
 * hands the map to newInstance. Every get call therefore builds a new ViewModelMap, and create is
 * just a static wrapper over the constructor.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import injection.DaggerGenerated;
import injection.Factory;
import injection.QualifierMetadata;
import injection.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelMapFactory implements Factory<ViewModelMap> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

  public ViewModelMapFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public ViewModelMap get() {
    // The map is read from its provider on each call rather than once at construction.
    return newInstance(providerMapProvider.get());
  }

  public static ViewModelMapFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    return new ViewModelMapFactory(providerMapProvider);
  }

  /**
   * Wraps the given map in a new ViewModelMap, so two calls never share one wrapper.
   */
  public static ViewModelMap newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    return new ViewModelMap(providerMap);
  }
}

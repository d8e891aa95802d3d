/*
 * Supplies ViewModelFactory instances to Dagger through its Factory interface, holding a provider
 * of a map from ViewModel class to ViewModel provider. get reads the map from that provider and
 * passes it to newInstance, which constructs a new ViewModelFactory. create is the static way to
 * build this factory from the map provider.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators;

    public ViewModelFactoryFactory(
        Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators) {
        this.creators = creators;
    }

    @Override
    public ViewModelFactory get() {
        // Each call fetches the map again and returns a new ViewModelFactory; nothing is cached
        // here.
        return newInstance(creators.get());
    }

    public static ViewModelFactoryFactory create(
        Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators) {
        return new ViewModelFactoryFactory(creators);
    }

    public static ViewModelFactory newInstance(
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new ViewModelFactory(creators);
    }
}

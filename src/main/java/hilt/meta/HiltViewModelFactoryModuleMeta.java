/*
 * Records, through Hilt's aggregated-deps annotation, the Hilt view model factory module as part
 * of the view model component.
 */
package hilt.meta;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule")
public class HiltViewModelFactoryModuleMeta {
}

/*
 * Records, through Hilt's aggregated-deps annotation, the view component builder entry point for
 * the activity component.
 */
package hilt.meta;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint")
public class ViewComponentBuilderEntryPointMeta {
}

/*
 * Records, through Hilt's aggregated-deps annotation, the view-with-fragment component builder
 * entry point for the fragment component.
 */
package hilt.meta;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint")
public class ViewWithFragmentComponentBuilderEntryPointMeta {
}

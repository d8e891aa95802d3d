/*
 * Records, through Hilt's aggregated-deps annotation, the saved-state handle module as part of the
 * activity-retained component.
 */
package hilt.meta;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule")
public class SavedStateHandleModuleMeta {
}

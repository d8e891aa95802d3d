/*
 * Records, through Hilt's aggregated-deps annotation, the fragment get-context fix module as part
 * of the singleton component.
 */
package hilt.meta;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule")
public class FragmentContextFixModuleMeta {
}

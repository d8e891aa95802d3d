/*
 * Records, through Hilt's aggregated-deps annotation, the AppController generated injector as an
 * entry point of the singleton component.
 */
package hilt.meta;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.cylara.AppController_GeneratedInjector")
public class AppControllerEntryPointMeta {
}

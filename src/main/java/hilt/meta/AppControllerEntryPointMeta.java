package hilt.meta;

/**
 * Empty body; only the annotation's component and entry-point strings carry meaning.
 */
@ta.a_2(components = "dagger.hilt.components.SingletonComponent", entryPoints = "di.AppInjector")
public class AppControllerEntryPointMeta {
}

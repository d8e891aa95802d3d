package hilt.meta;

/**
 * No members; names FragmentComponentBuilderEntryPoint for ActivityComponent as a string.
 */
@ta.a_2(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint")
public class FragmentComponentBuilderEntryPointMeta {
}

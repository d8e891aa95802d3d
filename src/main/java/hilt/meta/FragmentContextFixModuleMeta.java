package hilt.meta;

/**
 * Holds no code; its module string is a fully qualified class name.
 */
@ta.a_2(components = "dagger.hilt.components.SingletonComponent", modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule")
public class FragmentContextFixModuleMeta {
}

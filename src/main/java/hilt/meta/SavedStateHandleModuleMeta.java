package hilt.meta;

/**
 * No members; the module is listed for ActivityRetainedComponent, not SingletonComponent.
 */
@ta.a_2(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule")
public class SavedStateHandleModuleMeta {
}

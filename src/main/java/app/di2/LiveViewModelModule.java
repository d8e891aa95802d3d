package app.di2;

/** The live view models' module named by LiveComponent; DaggerLiveComponent builds their map itself (viewModelMap). */
@dagger.Module
public abstract class LiveViewModelModule {
}

/*
 * Declares the live-TV injector. PlayerComponent is a required dependency, LiveModule,
 * LiveUseCaseModule and LiveViewModelModule supply bindings, and seven view types can be injected.
 * DaggerLiveComponent implements it, and each inject overload there gives the view a
 * ViewModelFactory.
 */
package app.di2;

import app.commenting.CommentingFragment;
import app.injection.LiveHomeChannelView;
import com.cylara.live.presentation.channel.LiveAllChannelView;
import com.cylara.live.presentation.clips.AllClipView;
import com.cylara.live.presentation.home.LiveHomeView;
import com.cylara.live.presentation.program.LiveProgramView;
import com.cylara.player.di.PlayerComponent;
import live.clips.LiveClipTarget;

@dagger.Component(dependencies = {PlayerComponent.class}, modules = {LiveModule.class, LiveUseCaseModule.class, LiveViewModelModule.class})
@LiveScope
public abstract interface LiveComponent {

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveHomeChannelView liveDetailFragmentView);

    // LiveHomeView is the only one of these types whose injection also pulls player objects from
    // PlayerComponent.
    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveHomeView liveHomeView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveAllChannelView liveDetailView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveProgramView liveProgramView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveClipTarget liveClipsView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    AllClipView allClipsView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    CommentingFragment commentingFragment);

    // Only PlayerComponent is passed in. The implementing builder creates new LiveModule and
    // LiveUseCaseModule instances on each build().
    @dagger.Component.Builder
    public static abstract interface Builder {

        @org.jetbrains.annotations.NotNull()
        public abstract LiveComponent build();

        @org.jetbrains.annotations.NotNull()
        public abstract Builder playerComponent(@org.jetbrains.annotations.NotNull()
        PlayerComponent playerComponent);
    }
}

/*
 * Declares the AOD injection graph. It joins the data, use case and view model modules under
 * AodScope, takes PlayerComponent as a dependency, and fills the injectable members of each listed
 * screen or fragment.
 */
package app.aod.di;

import com.cylara.aod.presentation.home.AodHomeView;
import aod.viewmodel.AodEpisodeFragment;

import com.cylara.aod.presentation.detail.AodCrewDetailView;
import com.cylara.aod.presentation.detail.AodDetailView;
import com.cylara.aod.presentation.list.AodFilterView;
import com.cylara.aod.presentation.list.AodListView;
import com.cylara.player.di.PlayerComponent;

import org.jetbrains.annotations.NotNull;

import dagger.Component;

@AodScope
@Component(
        modules = {AodDataModule.class, AodUseCaseModule.class, AodViewModelModule.class},
        dependencies = PlayerComponent.class
)
public interface AodComponent {

    // playerComponent() must be given before build(), because the component lists PlayerComponent
    // as a required dependency.
    @Component.Builder
    interface Builder {
        @NotNull
        AodComponent build();

        @NotNull
        Builder playerComponent(@NotNull PlayerComponent player);
    }

    // Each inject overload fills the @Inject members of the instance passed in from this
    // component's bindings.
    void inject(@NotNull  AodListView aod);

    void inject(@NotNull AodDetailView view);

    void inject(@NotNull AodCrewDetailView view);

    void inject(@NotNull AodFilterView view);

    void inject(@NotNull AodEpisodeFragment host);

    void inject(@NotNull AodHomeView host);
}

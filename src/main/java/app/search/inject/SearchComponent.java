/*
 * Declares the search feature's Dagger component. Its bindings come from the data, use-case and
 * view-model modules plus a required PlayerComponent, and the builder must receive that
 * PlayerComponent before build.
 */
package app.search.inject;

import com.cylara.player.di.PlayerComponent;
import com.cylara.search.presentation.SearchHomeView;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@SearchScope
@Component(
    modules = {
        SearchDataModule.class,
        SearchUseCaseModule.class,
        SearchViewModelModule.class,
    },
    dependencies = {
         PlayerComponent.class
    }
)
public interface SearchComponent {

    // Sets the injectable members of the given SearchHomeView from this graph.
    void inject(@NotNull SearchHomeView searchHomeView);

    @Component.Builder
    interface Builder {


        @NotNull Builder playerComponent(@NotNull PlayerComponent component);

        @NotNull
        SearchComponent build();
    }

}

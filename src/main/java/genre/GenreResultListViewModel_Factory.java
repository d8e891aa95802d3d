/*
 * Creates GenreResultListViewModel, which is imported from vod.genre.result into this factory's
 * package. get() resolves a GetGenreResultListUseCase from the provider on each call and passes it
 * to newInstance, which only calls the constructor. newInstance can also be called directly with a
 * use case already in hand, and create is the static way to build the factory around a provider.
 */
package genre;

import com.cylara.vod.domain.useCase.GetGenreResultListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import vod.genre.result.GenreResultListViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenreResultListViewModel_Factory implements Factory<GenreResultListViewModel> {
  private final Provider<GetGenreResultListUseCase> getGenreResultListUseCaseProvider;

  public GenreResultListViewModel_Factory(Provider<GetGenreResultListUseCase> getGenreResultListUseCaseProvider) {
    this.getGenreResultListUseCaseProvider = getGenreResultListUseCaseProvider;
  }

  @Override
  public GenreResultListViewModel get() {
    return newInstance(getGenreResultListUseCaseProvider.get());
  }

  public static GenreResultListViewModel_Factory create(Provider<GetGenreResultListUseCase> getGenreResultListUseCaseProvider) {
    return new GenreResultListViewModel_Factory(getGenreResultListUseCaseProvider);
  }

  public static GenreResultListViewModel newInstance(GetGenreResultListUseCase getGenreResultListUseCase) {
    return new GenreResultListViewModel(getGenreResultListUseCase);
  }
}

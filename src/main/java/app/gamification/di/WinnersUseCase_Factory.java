/*
 * Produces a WinnersViewModel from a WinnersRemoteDataSource supplied by the held provider. get
 * pulls the data source and passes it to newInstance, which calls the constructor directly.
 */
package app.gamification.di;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WinnersUseCase_Factory implements dagger.internal.Factory<WinnersViewModel> {
  public final Provider<WinnersRemoteDataSource> providerOfViewModel;

  public WinnersUseCase_Factory(Provider<WinnersRemoteDataSource> providerOfViewModel) {
    this.providerOfViewModel = providerOfViewModel;
  }

  @Override
  public WinnersViewModel get() {
    // Nothing is cached: each get asks the provider again and constructs a new WinnersViewModel.
    return newInstance(providerOfViewModel.get());
  }

  public static WinnersUseCase_Factory create(
      Provider<WinnersRemoteDataSource> providerOfViewModel) {
    return new WinnersUseCase_Factory(providerOfViewModel);
  }

  public static WinnersViewModel newInstance(WinnersRemoteDataSource viewModel) {
    return new WinnersViewModel(viewModel);
  }
}

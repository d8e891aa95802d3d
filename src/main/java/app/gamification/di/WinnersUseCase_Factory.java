package app.gamification.di;

import javax.inject.Provider;

import wa.w_2;
import wa.x_2;

/**
 * Supplies WinnersViewModel. Each get() builds a new one around a data source requested from the
 * provider at that moment.
 */
@x_2
@w_2
@wa.e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WinnersUseCase_Factory implements wa.h_2<WinnersViewModel> {
  public final Provider<WinnersRemoteDataSource> providerOfViewModel;

  public WinnersUseCase_Factory(Provider<WinnersRemoteDataSource> providerOfViewModel) {
    this.providerOfViewModel = providerOfViewModel;
  }

  @Override
  public WinnersViewModel get() {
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

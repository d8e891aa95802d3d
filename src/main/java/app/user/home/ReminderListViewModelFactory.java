/*
 * Builds a ReminderViewModel from one use case that gets the reminder list and one that deletes
 * from it. The constructor and create only keep the providers, so nothing is resolved until get
 * runs. Each get call reads both providers again and passes the results through newInstance to the
 * view model constructor.
 */
package app.user.home;

import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase;
import com.cylara.user.home.domain.useCase.GetReminderListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReminderListViewModelFactory implements Factory<ReminderViewModel> {
  public final Provider<GetReminderListUseCase> getReminderListUseCaseProvider;

  public final Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider;

  public ReminderListViewModelFactory(
      Provider<GetReminderListUseCase> getReminderListUseCaseProvider,
      Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider) {
    this.getReminderListUseCaseProvider = getReminderListUseCaseProvider;
    this.deleteReminderListUseCaseProvider = deleteReminderListUseCaseProvider;
  }

  @Override
  public ReminderViewModel get() {
    // Arguments are evaluated left to right, so the get-list provider runs first. A failure there
    // skips the delete provider entirely.
    return newInstance(getReminderListUseCaseProvider.get(), deleteReminderListUseCaseProvider.get());
  }

  public static ReminderListViewModelFactory create(
      Provider<GetReminderListUseCase> getReminderListUseCaseProvider,
      Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider) {
    return new ReminderListViewModelFactory(getReminderListUseCaseProvider, deleteReminderListUseCaseProvider);
  }

  /**
   * Builds the view model from use cases already in hand. Parameter order must match
   * ReminderViewModel's constructor: list getter first, then deleter.
   */
  public static ReminderViewModel newInstance(GetReminderListUseCase getReminderListUseCase,
      DeleteReminderListUseCase deleteReminderListUseCase) {
    return new ReminderViewModel(getReminderListUseCase, deleteReminderListUseCase);
  }
}

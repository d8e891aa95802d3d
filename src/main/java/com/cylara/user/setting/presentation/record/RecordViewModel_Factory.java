/*
 * A Dagger factory for RecordViewModel. It holds providers for the recorded-list, delete-recorded
 * and user-space use cases and builds a new view model from them on each get(). It has no static
 * create().
 */
package com.cylara.user.setting.presentation.record;

import com.cylara.user.home.domain.useCase.GetUserSpaceUseCase;
import com.cylara.user.setting.domain.useCase.DeleteRecordedUseCase;
import com.cylara.user.setting.domain.useCase.GetRecordedListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
  public final Provider<GetRecordedListUseCase> getRecordedListUseCaseProvider;

  public final Provider<DeleteRecordedUseCase> deleteRecordedUseCaseProvider;

  /**
   * This use case comes from the home feature's domain, not from settings.
   */
  public final Provider<GetUserSpaceUseCase> getUserSpaceUseCaseProvider;

  public RecordViewModel_Factory(Provider<GetRecordedListUseCase> getRecordedListUseCaseProvider,
      Provider<DeleteRecordedUseCase> deleteRecordedUseCaseProvider,
      Provider<GetUserSpaceUseCase> getUserSpaceUseCaseProvider) {
    this.getRecordedListUseCaseProvider = getRecordedListUseCaseProvider;
    this.deleteRecordedUseCaseProvider = deleteRecordedUseCaseProvider;
    this.getUserSpaceUseCaseProvider = getUserSpaceUseCaseProvider;
  }

  @Override
  public RecordViewModel get() {
    // Arguments go in constructor order: list, delete, then user space. Each provider is asked
    // once per view model.
    return new RecordViewModel(getRecordedListUseCaseProvider.get(), deleteRecordedUseCaseProvider.get(), getUserSpaceUseCaseProvider.get());
  }
}

/*
 * Dagger factory that turns a LiveRepository provider into LiveAddReminderUseCase instances. Every
 * get() fetches a repository and wraps it in a brand-new use case. Any sharing of the repository
 * between use cases comes from the provider's scoping, not from this class.
 */
package com.cylara.live.domain.useCase;

import com.cylara.live.domain.LiveRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveAddReminderUseCase_Factory implements Factory<LiveAddReminderUseCase> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveAddReminderUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveAddReminderUseCase get() {
    return newInstance(liveRepositoryProvider.get());
  }

  public static LiveAddReminderUseCase_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LiveAddReminderUseCase_Factory(liveRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a ready repository; get() delegates here after resolving
   * the provider.
   */
  public static LiveAddReminderUseCase newInstance(LiveRepository liveRepository) {
    return new LiveAddReminderUseCase(liveRepository);
  }
}

/*
 * Creates VodHomeViewModel objects by resolving a GetHomeVodUseCase from its provider and passing
 * it to the constructor.
 */
package app.vod.presentation;

import com.cylara.vod.domain.useCase.GetHomeVodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VodHomeViewModel_Factory implements Factory<VodHomeViewModel> {
  public final Provider<GetHomeVodUseCase> getHomeVodUseCaseProvider;

  public VodHomeViewModel_Factory(Provider<GetHomeVodUseCase> getHomeVodUseCaseProvider) {
    this.getHomeVodUseCaseProvider = getHomeVodUseCaseProvider;
  }

  @Override
  public VodHomeViewModel get() {
    // A fresh view model per call; the use case is resolved each time, so whether it is shared
    // depends on that provider.
    return newInstance(getHomeVodUseCaseProvider.get());
  }

  public static VodHomeViewModel_Factory create(
      Provider<GetHomeVodUseCase> getHomeVodUseCaseProvider) {
    return new VodHomeViewModel_Factory(getHomeVodUseCaseProvider);
  }

  /**
   * Bypasses providers for callers that already hold a use case.
   */
  public static VodHomeViewModel newInstance(GetHomeVodUseCase getHomeVodUseCase) {
    return new VodHomeViewModel(getHomeVodUseCase);
  }
}

/*
 * Produces AodHomeViewModel for the AOD component. initialize() there builds this factory over the
 * home use-case provider and registers it under AodHomeViewModel.class in the view-model map.
 * Every get() then pulls a use case from that provider and hands it to newInstance().
 */
package aod.home;

import com.cylara.aod.domain.useCase.GetHomeAodUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AodHomeViewModel_Factory implements Factory<AodHomeViewModel> {
  private final Provider<GetHomeAodUseCase> useCaseProvider;

  public AodHomeViewModel_Factory(Provider<GetHomeAodUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AodHomeViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static AodHomeViewModel_Factory create(Provider<GetHomeAodUseCase> useCaseProvider) {
    return new AodHomeViewModel_Factory(useCaseProvider);
  }

  public static AodHomeViewModel newInstance(GetHomeAodUseCase useCase) {
    return new AodHomeViewModel(useCase);
  }
}

/*
 * Creates GetAodGenreInnerUseCase objects by pulling an AodRepository from the held provider in
 * get and passing it through newInstance to the constructor.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetAodGenreInnerUseCase_Factory implements Factory<GetAodGenreInnerUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodGenreInnerUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodGenreInnerUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    /**
     * Only wraps the provider. The repository is not requested until get runs, and every get
     * requests it again.
     */
    public static GetAodGenreInnerUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodGenreInnerUseCase_Factory(aodRepositoryProvider);
    }

    public static GetAodGenreInnerUseCase newInstance(AodRepository aodRepository) {
        return new GetAodGenreInnerUseCase(aodRepository);
    }
}

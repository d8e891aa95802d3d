/*
 * Builds a new RelatedArchiveViewModel on every get(), each time passing whatever GetClipsUseCase
 * the provider yields at that moment; the provider field is public and final.
 */
package live.clips;

import com.cylara.live.domain.useCase.GetClipsUseCase;
import javax.inject.Provider;

/** Dagger factory of the related-archives view model (LiveComponent). */
@dagger.internal.DaggerGenerated
public final class ClipViewModelFactory implements dagger.internal.Factory<RelatedArchiveViewModel> {
    public final Provider<GetClipsUseCase> clipsUseCaseProvider;

    public ClipViewModelFactory(Provider<GetClipsUseCase> clipsUseCaseProvider) {
        this.clipsUseCaseProvider = clipsUseCaseProvider;
    }

    @Override
    public RelatedArchiveViewModel get() {
        return new RelatedArchiveViewModel(clipsUseCaseProvider.get());
    }
}

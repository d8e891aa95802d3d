/*
 * Supplies CommentingViewModel to Dagger. Each get() takes a CommentingUseCase from the provider
 * set at construction and wraps it in a new view model.
 */
package app.commenting;

import com.cylara.live.domain.useCase.CommentingUseCase;
import com.cylara.live.presentation.commenting.CommentingViewModel;
import javax.inject.Provider;

/** Dagger factory of the live-comment view model (LiveComponent). */
@dagger.internal.DaggerGenerated
public final class CommentingViewModelFactory implements dagger.internal.Factory<CommentingViewModel> {
    /**
     * The field is public and final, so it can be read from outside but only assigned once, in the
     * constructor.
     */
    public final Provider<CommentingUseCase> commentingUseCaseProvider;

    public CommentingViewModelFactory(Provider<CommentingUseCase> commentingUseCaseProvider) {
        this.commentingUseCaseProvider = commentingUseCaseProvider;
    }

    @Override
    public CommentingViewModel get() {
        return new CommentingViewModel(commentingUseCaseProvider.get());
    }
}

/*
 * Dagger Factory of LiveDetailViewModel: it keeps one provider for each of five use cases. On
 * every get(), it asks each provider for an instance and passes the five to a new view model.
 */
package app.live;

import com.cylara.live.domain.useCase.GetLiveChannelMoreUseCase;
import com.cylara.live.domain.useCase.GetLiveChannelProgramUseCase;
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase;
import com.cylara.live.domain.useCase.LiveAddRecordUseCase;
import com.cylara.live.domain.useCase.LiveAddReminderUseCase;
import javax.inject.Provider;

/** Dagger factory of the channel detail / programme guide view model (LiveComponent). */
@dagger.internal.DaggerGenerated
public final class LiveDetailViewModelFactory implements dagger.internal.Factory<LiveDetailViewModel> {
    /**
     * Public and final, set once by the constructor; within this class only get() reads it.
     */
    public final Provider<GetLiveContentDetailUseCase> contentDetailProvider;
    public final Provider<GetLiveChannelProgramUseCase> channelProgramProvider;
    public final Provider<GetLiveChannelMoreUseCase> channelMoreProvider;
    public final Provider<LiveAddReminderUseCase> addReminderProvider;
    public final Provider<LiveAddRecordUseCase> addRecordProvider;

    /**
     * Every parameter has its own type, so swapped arguments fail to compile rather than wiring
     * the wrong use case.
     */
    public LiveDetailViewModelFactory(Provider<GetLiveContentDetailUseCase> contentDetailProvider,
            Provider<GetLiveChannelProgramUseCase> channelProgramProvider, Provider<GetLiveChannelMoreUseCase> channelMoreProvider,
            Provider<LiveAddReminderUseCase> addReminderProvider, Provider<LiveAddRecordUseCase> addRecordProvider) {
        this.contentDetailProvider = contentDetailProvider;
        this.channelProgramProvider = channelProgramProvider;
        this.channelMoreProvider = channelMoreProvider;
        this.addReminderProvider = addReminderProvider;
        this.addRecordProvider = addRecordProvider;
    }

    @Override
    public LiveDetailViewModel get() {
        // Argument order: content detail, channel program, channel more, reminder, record.
        return new LiveDetailViewModel(contentDetailProvider.get(), channelProgramProvider.get(), channelMoreProvider.get(),
                addReminderProvider.get(), addRecordProvider.get());
    }
}

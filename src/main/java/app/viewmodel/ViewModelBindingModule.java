/*
 * Dagger module that contributes twelve view models to one multibound Map<Class<? extends
 * ViewModel>, Provider<ViewModel>>, each keyed by its own class through ViewModelKey. It also
 * binds GamificationViewModelFactory as the app's ViewModelProvider.Factory, and
 * ViewModelFactoryFactory builds that factory from the same map. A lookup by class can then find
 * the matching provider. Every method is abstract and only declares a binding, so no code here
 * ever runs. Each concrete view model must still be constructible by Dagger for its binding to
 * resolve.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import gamification.questionlist.FootballViewModel;
import gamification.gamedetail.GameDetailViewModel;
import gamification.question.QuestionViewModel;
import gamification.questionlist.QuestionListViewModel;
import gamification.reward.RewardListViewModel;
import app.gamelist.GameListViewModel;
import history.HistoryViewModel;
import app.gamehistory.GameHistoryViewModel;
import app.gamification2.HomeViewModel;
import app.gamification.redeem.RedeemViewModel;
import app.gamification.rewarddetail.RewardDetailViewModel;
import app.gamification.di.WinnersViewModel;

@Module
public abstract class ViewModelBindingModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GameDetailViewModel.class)
    public abstract ViewModel bindGameDetailViewModel(GameDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RewardListViewModel.class)
    public abstract ViewModel bindRewardListViewModel(RewardListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RewardDetailViewModel.class)
    public abstract ViewModel bindRewardDetailViewModel(RewardDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RedeemViewModel.class)
    public abstract ViewModel bindRedeemViewModel(RedeemViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel.class)
    public abstract ViewModel bindHistoryViewModel(HistoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GameHistoryViewModel.class)
    public abstract ViewModel bindGameHistoryViewModel(GameHistoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WinnersViewModel.class)
    public abstract ViewModel bindWinnersViewModel(WinnersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(QuestionListViewModel.class)
    public abstract ViewModel bindQuestionListViewModel(QuestionListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GameListViewModel.class)
    public abstract ViewModel bindGameListViewModel(GameListViewModel viewModel);

    /**
     * FootballViewModel is imported from the same package as QuestionListViewModel, so its key is
     * the class from that package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FootballViewModel.class)
    public abstract ViewModel bindFootballViewModel(FootballViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(QuestionViewModel.class)
    public abstract ViewModel bindQuestionViewModel(QuestionViewModel viewModel);

    /**
     * Binding the interface to the concrete factory lets consumers inject
     * ViewModelProvider.Factory without naming GamificationViewModelFactory.
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(GamificationViewModelFactory factory);

}

package app.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiService
import app.gamelist.GameListFragment
import app.gamelist.GameListRemoteDataSource
import app.gamelist.GameListViewModel
import app.gamelist.GamesListFragmentMembersInjector
import app.gamification.redeem.RedeemRemoteDataSource
import app.gamification2.GamificationHomeFragment_MembersInjector
import app.gamification2.GamificationPresenter_Factory
import app.gamification2.GamificationRepository_Factory
import app.gamification2.HomeViewModel
import com.cylara.core.helper.network.NetworkManager
import com.cylara.gamification.home.GamificationHomeFragment
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import gamification.question.QuestionRemoteDataSource
import gamification.question.QuestionViewModel
import gamification.reward.RewardListFragment
import gamification.reward.RewardListRemoteDataSource
import gamification.reward.RewardListViewModel
import javax.inject.Provider
import history.HistoryRemoteDataSource
import history.HistoryViewModel
import history.PointHistoryFragment
import app.gamehistory.GameHistoryListFragment
import app.gamehistory.GameHistoryViewModel
import app.gamification.di.WinnersFragment_MembersInjector
import app.gamification.di.WinnersRemoteDataSource
import app.gamification.di.WinnersViewModel
import app.gamification.redeem.RedeemViewModel
import app.gamification.rewarddetail.RewardDetailRemoteDataSource
import app.gamification.rewarddetail.RewardDetailViewModel
import com.cylara.gamification.gamedetail.GameDetailFragment
import com.cylara.gamification.gamehistory.GameHistoryContainerFragment
import com.cylara.gamification.question.QuestionFragment
import com.cylara.gamification.questionlist.FootballHomeFragment
import com.cylara.gamification.questionlist.QuestionListFragment
import com.cylara.gamification.redeem.RedeemFragment
import com.cylara.gamification.rewarddetail.RewardDetailFragment
import com.cylara.gamification.winners.WinnersFragment
import gamification.gamedetail.GameDetailRemoteDataSource
import gamification.gamedetail.GameDetailViewModel
import gamification.questionlist.FootballHomeFragmentMembersInjector
import gamification.questionlist.FootballListFragment
import gamification.questionlist.FootballListFragmentMembersInjector
import gamification.questionlist.FootballViewModel
import gamification.questionlist.QuestionListFragmentMembersInjector
import gamification.questionlist.QuestionListRemoteDataSource
import gamification.questionlist.QuestionListViewModel
import userhome.di.UserHomeDataModule
import userhome.di.UserHomeUseCaseModule

/**
 * The gamification screens' component: one ApiService on the app's Retrofit client, and a view
 * model factory holding every gamification view model.
 */
class GamificationComponent {

    /** The user home's copyright status use case (UserHomeModule), which the game list and quiz read. */
    var copyrightStatus: Provider<GetCopyrightStatusUseCase>? = Provider {
        // Every get() builds a new data module, repository and use case. The remote and local
        // sources come from the same module instance and are passed in that order.
        val data = UserHomeDataModule()
        UserHomeUseCaseModule().provideGetCopyrightStatusUseCase(
            data.provideUserHomeRepository(data.provideRemoteDataSource(), data.provideLocalDataSource())
        )
    }

    /**
     * Created on the first provider call that needs it, then shared by every data source this
     * component builds. Kotlin's default lazy is synchronized, so concurrent first calls still get
     * one instance.
     */
    private val service: ApiService by lazy { NetworkManager.getClient().create(ApiService::class.java) }

    /**
     * Each call makes a new repository over the shared service, so view models built here never
     * share one.
     */
    private fun points() = GamificationRepository_Factory.newInstance(service)

    private fun copyright() = copyrightStatus!!.get()

    /**
     * Each value is a lambda run on every provider call, so view models and their data sources are
     * not reused. GameHistory, Football and QuestionList each get their own
     * QuestionListRemoteDataSource.
     */
    private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>> = mutableMapOf(
        HomeViewModel::class.java to Provider { GamificationPresenter_Factory.newInstance(points()) },
        GameListViewModel::class.java to Provider { GameListViewModel(GameListRemoteDataSource(service), copyright()) },
        RewardListViewModel::class.java to Provider {
            // Both data sources wrap the same service instance, while the points repository is new
            // for this view model alone.
            RewardListViewModel(RewardListRemoteDataSource(service), RedeemRemoteDataSource(service), points())
        },
        QuestionViewModel::class.java to Provider { QuestionViewModel(QuestionRemoteDataSource(service), points(), copyright()) },
        GameHistoryViewModel::class.java to Provider { GameHistoryViewModel(QuestionListRemoteDataSource(service)) },
        FootballViewModel::class.java to Provider { FootballViewModel(QuestionListRemoteDataSource(service)) },
        QuestionListViewModel::class.java to Provider { QuestionListViewModel(QuestionListRemoteDataSource(service)) },
        GameDetailViewModel::class.java to Provider { GameDetailViewModel(GameDetailRemoteDataSource(service), QuestionRemoteDataSource(service)) },
        RewardDetailViewModel::class.java to Provider { RewardDetailViewModel(RewardDetailRemoteDataSource(service), points()) },
        WinnersViewModel::class.java to Provider { WinnersViewModel(WinnersRemoteDataSource(service)) },
        HistoryViewModel::class.java to Provider { HistoryViewModel(HistoryRemoteDataSource(service)) },
        RedeemViewModel::class.java to Provider { RedeemViewModel(RedeemRemoteDataSource(service), points()) },
    )

    /**
     * Each call returns a new factory, but all of them read the one viewModels map, so what they
     * build depends only on its providers.
     */
    private fun factory() = GamificationViewModelFactory(viewModels)

    fun inject(fragment: GamificationHomeFragment) =
        GamificationHomeFragment_MembersInjector.injectViewModelFactory(fragment, factory())

    fun inject(fragment: GameListFragment) = GamesListFragmentMembersInjector.injectViewModelFactory(fragment, factory())

    /**
     * This overload and several below set the public viewModelFactory field directly; the others
     * go through a members injector's injectViewModelFactory.
     */
    fun inject(fragment: RewardListFragment) {
        fragment.viewModelFactory = factory()
    }

    /**
     * Kotlin picks the overload by the argument's static type at compile time, so a fragment
     * passed as a supertype gets that supertype's injection.
     */
    fun inject(fragment: QuestionFragment) { fragment.viewModelFactory = factory() }
    fun inject(fragment: GameHistoryContainerFragment) { fragment.viewModelFactory = factory() }
    fun inject(fragment: GameHistoryListFragment) { fragment.viewModelFactory = factory() }
    fun inject(fragment: FootballHomeFragment) = FootballHomeFragmentMembersInjector.injectViewModelFactory(fragment, factory())
    fun inject(fragment: FootballListFragment) = FootballListFragmentMembersInjector.injectViewModelFactory(fragment, factory())
    fun inject(fragment: QuestionListFragment) = QuestionListFragmentMembersInjector.injectViewModelFactory(fragment, factory())
    fun inject(fragment: GameDetailFragment) { fragment.viewModelFactory = factory() }
    fun inject(fragment: RewardDetailFragment) { fragment.viewModelFactory = factory() }
    fun inject(fragment: WinnersFragment) = WinnersFragment_MembersInjector.injectViewModelFactory(fragment, factory())
    fun inject(fragment: RedeemFragment) { fragment.viewModelFactory = factory() }
    fun inject(fragment: PointHistoryFragment) { fragment.viewModelFactory = factory() }
}

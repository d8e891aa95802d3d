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
import userhome.di.UserHomeDataModule
import userhome.di.UserHomeUseCaseModule

/**
 * The gamification screens' component: one ApiService on the app's Retrofit client, and a view
 * model factory holding every gamification view model.
 */
class GamificationComponent {

    /** The user home's copyright status use case (UserHomeModule), which the game list and quiz read. */
    var copyrightStatus: Provider<GetCopyrightStatusUseCase>? = Provider {
        val data = UserHomeDataModule()
        UserHomeUseCaseModule().provideGetCopyrightStatusUseCase(
            data.provideUserHomeRepository(data.provideRemoteDataSource(), data.provideLocalDataSource())
        )
    }

    private val service: ApiService by lazy { NetworkManager.getClient().create(ApiService::class.java) }

    private fun points() = GamificationRepository_Factory.newInstance(service)

    private fun copyright() = copyrightStatus!!.get()

    private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>> = mutableMapOf(
        HomeViewModel::class.java to Provider { GamificationPresenter_Factory.newInstance(points()) },
        GameListViewModel::class.java to Provider { GameListViewModel(GameListRemoteDataSource(service), copyright()) },
        RewardListViewModel::class.java to Provider {
            RewardListViewModel(RewardListRemoteDataSource(service), RedeemRemoteDataSource(service), points())
        },
        QuestionViewModel::class.java to Provider { QuestionViewModel(QuestionRemoteDataSource(service), points(), copyright()) },
    )

    private fun factory() = GamificationViewModelFactory(viewModels)

    fun inject(fragment: GamificationHomeFragment) =
        GamificationHomeFragment_MembersInjector.injectViewModelFactory(fragment, factory())

    fun inject(fragment: GameListFragment) = GamesListFragmentMembersInjector.injectViewModelFactory(fragment, factory())

    fun inject(fragment: RewardListFragment) {
        fragment.viewModelFactory = factory()
    }
}

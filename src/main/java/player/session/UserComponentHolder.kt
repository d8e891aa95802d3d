package player.session

import com.cylara.player.di.PlayerInjector

//نقش این کلاس نگهداری user component برای کل جلسه فعلی برنامه هست
object UserComponentHolder {

    lateinit var userComponent: UserComponent

    /**
     * Built on first access, so PlayerInjector.playerComponent must be ready by then.
     */
    init {
        initUserComponent()
    }

    /**
     * Replaces the held component; earlier references keep the old one.
     */
    fun initUserComponent() : UserComponent{
        userComponent = DaggerUserComponent.builder()
            .playerComponent(PlayerInjector.playerComponent)
            .build()

        return userComponent
    }

}

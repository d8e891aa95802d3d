/*
 * Builds and holds a Dagger LiveComponent over PlayerInjector's player component; first access
 * builds it, and initLiveComponent replaces it.
 */
package app.di2

import com.cylara.player.di.PlayerInjector

object LiveComponentHolder {

    lateinit var liveComponent: LiveComponent

    init {
        initLiveComponent()
    }

    fun initLiveComponent(): LiveComponent {
        liveComponent =
            DaggerLiveComponent.builder()
                .playerComponent(PlayerInjector.playerComponent)
                .build()
        return liveComponent
    }
}

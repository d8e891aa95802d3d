/*
 * Builds and holds a DiscoveryComponent over PlayerInjector's player component when the object is
 * first used; initLiveDiscoveryComponent builds and stores a replacement.
 */
package app.di2

import com.cylara.player.di.PlayerInjector

object LiveDiscoveryComponentHolder {

    lateinit var liveDiscoveryComponent: DiscoveryComponent

    init {
        initLiveDiscoveryComponent()
    }

    fun initLiveDiscoveryComponent(): DiscoveryComponent {
        liveDiscoveryComponent =
            DaggerDiscoveryComponent.builder()
                .playerComponent(PlayerInjector.playerComponent)
                .build()
        return liveDiscoveryComponent
    }
}

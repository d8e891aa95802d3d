/*
 * Builds and holds the AodComponent from the player component when the object is first accessed.
 */
package app.aod.di

import com.cylara.player.di.PlayerComponent
import com.cylara.player.di.PlayerInjector

object AodComponentProvider {
    lateinit var aodComponent: AodComponent

    fun init(playerComponent: PlayerComponent): AodComponent {
        aodComponent = DaggerAodComponent.AodComponentBuilder()
            .playerComponent(playerComponent)
            .build()
        return aodComponent
    }

    /**
     * Runs on first access and uses the shared player component, so aodComponent is set before
     * anyone can read it.
     */
    init {
        init(PlayerInjector.playerComponent)
    }
}

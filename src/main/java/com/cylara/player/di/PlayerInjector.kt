/*
 * Builds the PlayerComponent once, when this object is first used, and holds it in
 * playerComponent.
 */
package com.cylara.player.di

object PlayerInjector {
    lateinit var playerComponent: PlayerComponent

    init {
        providePlayerComponent()
    }

    private fun providePlayerComponent(): PlayerComponent {
        playerComponent = DaggerPlayerComponent.builder().build()
        return playerComponent
    }
}

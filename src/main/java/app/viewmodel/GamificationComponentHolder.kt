/*
 * Holds a shared gamification component, built once when the object is first used; calling the
 * init function again replaces it.
 */
package app.viewmodel

object GamificationComponentHolder {
    lateinit var gamificationComponent: GamificationComponent

    val instance: GamificationComponentHolder get() = this

    init {
        initGamificationComponent()
    }

    fun initGamificationComponent(): GamificationComponent {
        gamificationComponent = GamificationComponent()
        return gamificationComponent
    }
}

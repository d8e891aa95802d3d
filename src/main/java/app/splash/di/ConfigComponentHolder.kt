/*
 * Keeps one Dagger-built SplashComponent; the init block builds it on first access to the object,
 * and createConfigComponent replaces it.
 */
package app.splash.di

object ConfigComponentHolder {
    init {
        createConfigComponent()
    }

    lateinit var configComponent: SplashComponent

    fun createConfigComponent(): SplashComponent {
        configComponent = DaggerSplashComponent.builder().build()
        return configComponent
    }
}

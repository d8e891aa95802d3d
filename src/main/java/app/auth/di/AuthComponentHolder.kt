/*
 * Builds the Dagger AuthComponent when the object first loads and rebuilds it on each
 * initAuthComponent call.
 */
package app.auth.di

object AuthComponentHolder {
    lateinit var authComponent: AuthComponent

    init {
        initAuthComponent()
    }

    fun initAuthComponent(): AuthComponent {
        authComponent = DaggerAuthComponent.builder().build()
        return authComponent
    }
}

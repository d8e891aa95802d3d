/*
 * Hands out lifecycle objects by delegating each accessor to its provider's get call, so the
 * component itself holds no state. The builder writes the given internal component into a shared
 * store rather than into the instance, so metrixInternalComponent has to be called before anything
 * reads that lateinit store.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppLifecycleNotifier_Provider
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.AppState_Provider
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.Lifecycle_Provider

/**
 * An implementation of dependency-injection for
 * [ir.dorravo.lifecycle] package.
 */
class DILifecycleComponent private constructor() : LifecycleComponent {

    override fun appState(): AppState = AppState_Provider.get()

    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun lifecycleNotifier(): AppLifecycleNotifier = AppLifecycleNotifier_Provider.get()

    class Builder {
        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder {
            LifecycleComponentDependencies.metrixInternalComponent = metrixInternalComponent
            return this
        }

        // build does not check that metrixInternalComponent was called first, and a lateinit store
        // read before it is set throws.
        fun build(): LifecycleComponent = DILifecycleComponent()
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}

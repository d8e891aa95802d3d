package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent

/**
 * A simple store for [LifecycleComponent] dependencies.
 */
internal object LifecycleComponentDependencies {
    /**
     * Reading this before a builder sets it throws UninitializedPropertyAccessException.
     */
    lateinit var metrixInternalComponent: MetrixInternalComponent
}

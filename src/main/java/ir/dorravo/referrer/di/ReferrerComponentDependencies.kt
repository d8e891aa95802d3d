/*
 * Global holder for the MetrixInternalComponent that DIReferrerComponent.Builder assigns; reading
 * it before that throws.
 */
package ir.dorravo.referrer.di

import ir.dorravo.internal.di.MetrixInternalComponent

object ReferrerComponentDependencies {
    lateinit var metrixInternalComponent: MetrixInternalComponent
}

/*
 * Implements ReferrerComponent by handing each accessor straight to the matching provider object's
 * get(), so the component keeps no instances of its own. Builder does not hold configuration
 * itself: it writes the given MetrixInternalComponent into the shared
 * ReferrerComponentDependencies object, and build() then creates an empty component.
 */
package ir.dorravo.referrer.di

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.ReferrerStateController
import ir.dorravo.referrer.ReferrerStateController_Provider
import ir.dorravo.referrer.Referrer_Provider
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.internal.ReferrerLifecycle_Provider

internal class DIReferrerComponent private constructor() : ReferrerComponent {

    override fun context(): Context = Context_Provider.get()
    override fun metrixStorage(): MetrixStorage = MetrixStorage_Provider.get()

    override fun referrer(): Referrer = Referrer_Provider.get()

    override fun referrerCapturer(): ReferrerStateController =
        ReferrerStateController_Provider.get()

    override fun referrerLifecycle(): ReferrerLifecycle = ReferrerLifecycle_Provider.get()

    class Builder {

        // The value goes into the process-wide ReferrerComponentDependencies object rather than
        // into this Builder, so a second call replaces it for every component.
        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent) = apply {
            ReferrerComponentDependencies.metrixInternalComponent = metrixInternalComponent
        }

        fun build(): ReferrerComponent {
            return DIReferrerComponent()
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}

/*
 * Caches one payment Dagger component in a companion field, building it on the first request and
 * returning the cached one afterwards.
 */
package app.payment.di

import android.app.Application

class PaymentComponentHolder {
    companion object {
        private var paymentComponent: PaymentComponent? = null

        fun getPaymentComponent(context: Application): PaymentComponent {
            if (paymentComponent == null) {
                return buildPaymentComponent(context)
            }

            return paymentComponent!!
        }

        fun buildPaymentComponent(application: Application): PaymentComponent {
            // A direct call replaces any cached component with a new one.
            paymentComponent = DaggerPaymentComponent.builder().application(application).build()

            return paymentComponent!!
        }
    }
}

/*
 * Stand-in for the Cashfree payment SDK (a billing service that cannot be reached here). Only the
 * members the add-fund screen calls exist; every payment ends unpaid through the registered
 * checkout callback's onPaymentFailure.
 */
package com.cashfree.pg.api

import android.app.Activity
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment

class CFPaymentGatewayService private constructor() {
    private var callback: CFCheckoutResponseCallback? = null

    fun setCheckoutCallback(callback: CFCheckoutResponseCallback) { this.callback = callback }

    fun doPayment(activity: Activity, payment: CFUPIIntentCheckoutPayment) {
        callback?.onPaymentFailure(CFErrorResponse("Payment cancelled: no payment was made"), payment.session.orderId)
    }

    companion object {
        private val instance = CFPaymentGatewayService()
        @JvmStatic fun getInstance() = instance
    }
}

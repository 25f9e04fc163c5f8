/*
 * Stand-in for PayU Checkout Pro (a billing service that cannot be reached here): open() asks for
 * the payment hash as the real checkout does, takes no payment and reports onPaymentCancel.
 */
package com.payu.checkoutpro

import android.app.Activity
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.checkoutpro.utils.PayUCheckoutProConstants
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener

object PayUCheckoutPro {
    @JvmStatic
    fun open(activity: Activity, params: PayUPaymentParams, config: PayUCheckoutProConfig, listener: PayUCheckoutProListener) {
        listener.generateHash(hashMapOf(PayUCheckoutProConstants.CP_HASH_NAME to "payment_hash"), object : PayUHashGenerationListener {
            override fun onHashGenerated(map: HashMap<String, String?>) {}
        })
        listener.onPaymentCancel(false)
    }
}

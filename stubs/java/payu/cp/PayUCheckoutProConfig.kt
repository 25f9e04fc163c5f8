/*
 * Stand-in for PayU Checkout Pro's configuration.
 */
package com.payu.checkoutpro.models

import com.payu.base.models.PaymentMode

class PayUCheckoutProConfig {
    var paymentModesOrder: List<PaymentMode> = emptyList()
        private set
    var merchantName: String? = null
    var showExitConfirmationOnCheckoutScreen = false
    var autoSelectOtp = false
    fun setPaymentModesOrder(modes: ArrayList<PaymentMode>) { paymentModesOrder = modes }
}

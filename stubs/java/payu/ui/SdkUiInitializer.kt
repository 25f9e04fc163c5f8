/*
 * Stand-in for PayU's UI initializer: it holds the API layer with the payment params in force.
 */
package com.payu.ui

import com.payu.base.models.PayUPaymentParams

class ApiLayer(val payUPaymentParams: PayUPaymentParams?)

object SdkUiInitializer {
    private var layer: ApiLayer? = null
    @JvmStatic fun getApiLayer(): ApiLayer? = layer
    @JvmStatic fun setApiLayer(apiLayer: ApiLayer?) { layer = apiLayer }
}

/*
 * Stand-in for the Open (Zwitch) web payment SDK (a billing service that cannot be reached here):
 * startPayment takes no payment and reports the failure through the listener's onError.
 */
package com.open.open_web_sdk

import android.app.Activity
import com.open.open_web_sdk.listener.PaymentStatusListener

class OpenPayment private constructor(val paymentToken: String, val accessKey: String, val environment: Environment) {
    enum class Environment { SANDBOX, LIVE }

    private var listener: PaymentStatusListener? = null

    fun setPaymentStatusListener(listener: PaymentStatusListener) { this.listener = listener }

    fun startPayment() { listener?.onError("Payment not completed for token $paymentToken") }

    class Builder {
        private var token = ""
        private var key = ""
        private var environment = Environment.SANDBOX
        fun with(activity: Activity) = this
        fun setPaymentToken(token: String) = apply { this.token = token }
        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setAccessKey(key: String) = apply { this.key = key }
        fun build() = OpenPayment(token, key, environment)
    }
}

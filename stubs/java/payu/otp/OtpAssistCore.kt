/*
 * Stand-in for PayU OTP Assist's configuration and merchant callback.
 */
package com.payu.otpassist

interface OtpAssistCallback {
    fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?)
    fun onPaymentFailure(merchantResponse: String?, payUResponse: String?)
    fun onError(errorCode: String?, errorMessage: String?)
}

object OtpAssistConfig {
    @JvmStatic var callback: OtpAssistCallback? = null
}

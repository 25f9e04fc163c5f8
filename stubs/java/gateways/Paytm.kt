/*
 * Stand-in for the Paytm all-in-one SDK (a billing service that cannot be reached here):
 * startTransaction takes no payment and reports onTransactionCancel to the callback.
 */
package com.paytm.pgsdk

import android.app.Activity
import android.os.Bundle

class PaytmOrder(val orderId: String?, val mid: String?, val txnToken: String?, val amount: String?, val callbackUrl: String)

interface PaytmPaymentTransactionCallback {
    fun onTransactionResponse(bundle: Bundle?)
    fun networkNotAvailable()
    fun onErrorProceed(message: String?)
    fun clientAuthenticationFailed(message: String?)
    fun someUIErrorOccurred(message: String?)
    fun onErrorLoadingWebPage(errorCode: Int, message: String?, url: String?)
    fun onBackPressedCancelTransaction()
    fun onTransactionCancel(message: String?, bundle: Bundle?)
}

class TransactionManager(val order: PaytmOrder, private val callback: PaytmPaymentTransactionCallback) {
    var appInvokeEnabled = false
        private set
    var showPaymentUrl: String? = null
        private set

    fun setAppInvokeEnabled(enabled: Boolean) { appInvokeEnabled = enabled }
    fun setShowPaymentUrl(url: String) { showPaymentUrl = url }

    fun startTransaction(activity: Activity, requestCode: Int) {
        callback.onTransactionCancel("Transaction ${order.orderId} not paid", null)
    }
}

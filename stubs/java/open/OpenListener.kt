/*
 * Stand-in for the Open (Zwitch) SDK's status listener and transaction details.
 */
package com.open.open_web_sdk.listener

import com.open.open_web_sdk.model.TransactionDetails

interface PaymentStatusListener {
    fun onError(message: String)
    fun onTransactionCompleted(transactionDetails: TransactionDetails)
}

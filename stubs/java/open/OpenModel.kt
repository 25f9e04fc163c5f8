/*
 * Stand-in for the Open (Zwitch) SDK's transaction details.
 */
package com.open.open_web_sdk.model

class TransactionDetails(val paymentId: String?, val paymentTokenId: String?, val status: String?)

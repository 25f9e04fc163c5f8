/*
 * A money transfer receipt.
 */
package com.ri.rechargeportal.domain.dmt.model

/**
 * Every field is nullable text, the amounts and the date included, so any arithmetic or formatting
 * is left to the code that reads the receipt.
 */
data class DMTTransactionDetailsItem(
    val senderName: String?,
    val senderMobileNo: String?,
    val beneficiaryName: String?,
    val beneficiaryAccountNo: String?,
    val beneficiaryIFSCCode: String?,
    val amount: String?,
    val surcharge: String?,
    val totalAmount: String?,
    val dateTime: String?,
    val uTRNo: String?,
    val status: String?,
    val agentId: String?,
    val agentName: String?,
    val agentLocation: String?
)

/**
 * data may be null, so callers must check it before reading any receipt field.
 */
data class DMTTransactionDetails(val status: String?, val message: String?, val data: DMTTransactionDetailsItem?)

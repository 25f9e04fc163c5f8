/*
 * The server's answer to a credit repayment.
 */
package com.ri.rechargeportal.data.khatabook.model

data class CreditRepaymentResponse(val status: String?, val message: String?)

/*
 * Declares how a credit repayment is submitted, suspending until the response arrives.
 */
package com.ri.rechargeportal.domain.khatabook.repository

import com.ri.rechargeportal.data.khatabook.model.CreditRepaymentResponse

interface CreditRepaymentRepository {
    suspend fun creditRepayment(
        amount: String,
        remark: String,
        tPin: String,
        refNo: String,
        cmbUser: String
    ): CreditRepaymentResponse
}

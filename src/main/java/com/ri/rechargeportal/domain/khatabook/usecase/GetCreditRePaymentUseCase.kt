/*
 * Passes a credit repayment request unchanged to the injected repository and returns that
 * repository's response.
 */
package com.ri.rechargeportal.domain.khatabook.usecase

import com.ri.rechargeportal.data.khatabook.model.CreditRepaymentResponse
import com.ri.rechargeportal.domain.khatabook.repository.CreditRepaymentRepository

class GetCreditRePaymentUseCase(private val repository: CreditRepaymentRepository) {
    suspend fun creditRepayment(
        amount: String,
        remark: String,
        tPin: String,
        refNo: String,
        cmbUser: String
    ): CreditRepaymentResponse {
        // The arguments go through in the same order with no checks, so empty strings reach the
        // repository as they are.
        return repository.creditRepayment(amount, remark, tPin, refNo, cmbUser)
    }
}

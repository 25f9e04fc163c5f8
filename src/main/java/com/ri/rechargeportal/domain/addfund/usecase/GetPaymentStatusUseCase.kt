/*
 * Gets a payment's status straight from the add-fund repository.
 */
package com.ri.rechargeportal.domain.addfund.usecase

import com.ri.rechargeportal.domain.addfund.repository.AddFundRepository

class GetPaymentStatusUseCase(private val repository: AddFundRepository) {
    suspend fun getPaymentStatus(paymentId: String?) = repository.getPaymentStatus(paymentId)
}

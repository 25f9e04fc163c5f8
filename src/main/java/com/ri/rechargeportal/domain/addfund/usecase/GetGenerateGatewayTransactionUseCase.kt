/*
 * Passes a gateway order request unchanged to the add-fund repository.
 */
package com.ri.rechargeportal.domain.addfund.usecase

import com.ri.rechargeportal.domain.addfund.repository.AddFundRepository

class GetGenerateGatewayTransactionUseCase(private val repository: AddFundRepository) {
    /**
     * All five arguments go to the repository in its own order. Since they are all strings, two
     * swapped arguments would still compile.
     */
    suspend fun generateGatewayTransaction(
        amount: String,
        cmbBalanceType: String,
        paymentMode: String,
        gatewayType: String?,
        extraData: String?
    ) = repository.generateGatewayTransaction(amount, cmbBalanceType, paymentMode, gatewayType, extraData)
}

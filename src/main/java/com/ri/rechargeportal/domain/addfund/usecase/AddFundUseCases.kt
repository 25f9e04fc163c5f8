/*
 * Use cases of the add-fund flow, each passing its call straight to the repository.
 */
package com.ri.rechargeportal.domain.addfund.usecase

import com.ri.rechargeportal.domain.addfund.repository.AddFundRepository

class PaymentGatewaySettingsUseCase(private val repository: AddFundRepository) {
    suspend fun getPaymentGatewaySettings() = repository.getPaymentGatewaySettings()
}

class GetGenerateGatewayTransactionUseCase(private val repository: AddFundRepository) {
    suspend fun generateGatewayTransaction(
        amount: String,
        cmbBalanceType: String,
        paymentMode: String,
        gatewayType: String?,
        extraData: String?
    ) = repository.generateGatewayTransaction(amount, cmbBalanceType, paymentMode, gatewayType, extraData)
}

class GetPaymentStatusUseCase(private val repository: AddFundRepository) {
    suspend fun getPaymentStatus(paymentId: String?) = repository.getPaymentStatus(paymentId)
}

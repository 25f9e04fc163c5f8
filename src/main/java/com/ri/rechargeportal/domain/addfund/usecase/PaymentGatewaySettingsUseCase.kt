/*
 * Gets the account's payment gateway settings straight from the add-fund repository.
 */
package com.ri.rechargeportal.domain.addfund.usecase

import com.ri.rechargeportal.domain.addfund.repository.AddFundRepository

class PaymentGatewaySettingsUseCase(private val repository: AddFundRepository) {
    suspend fun getPaymentGatewaySettings() = repository.getPaymentGatewaySettings()
}

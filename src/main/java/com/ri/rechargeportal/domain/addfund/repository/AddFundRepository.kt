/*
 * Declares the add-fund calls: gateway settings, transaction generation and payment status.
 */
package com.ri.rechargeportal.domain.addfund.repository

import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransaction
import com.ri.rechargeportal.domain.addfund.model.PaymentGatewaySettings
import com.ri.rechargeportal.domain.addfund.model.PaymentStatus

/**
 * Bound as a single in the Koin module and called through the add-fund use cases, so every screen
 * shares one implementation.
 */
interface AddFundRepository {
    suspend fun getPaymentGatewaySettings(): PaymentGatewaySettings

    /**
     * Amount, balance type and payment mode are required; gateway type and extra data may be null.
     */
    suspend fun generateGatewayTransaction(
        amount: String,
        cmbBalanceType: String,
        paymentMode: String,
        gatewayType: String?,
        extraData: String?
    ): GenerateGatewayTransaction

    suspend fun getPaymentStatus(paymentId: String?): PaymentStatus
}

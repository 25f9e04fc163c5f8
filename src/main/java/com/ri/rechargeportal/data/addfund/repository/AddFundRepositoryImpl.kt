/*
 * Add-fund calls for the stored user through the dashboard service, on the IO dispatcher; the
 * gateway settings go through PaymentGatewaySettingsMapper, and a failed payment status answer is
 * thrown with its message.
 */
package com.ri.rechargeportal.data.addfund.repository

import com.ri.rechargeportal.data.addfund.mapper.PaymentGatewaySettingsMapper
import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.addfund.repository.AddFundRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFundRepositoryImpl(
    private val apiService: DashBoardApiService,
    private val preferenceHelper: PreferenceHelper,
    private val mapper: PaymentGatewaySettingsMapper
) : AddFundRepository {

    private val userId get() = preferenceHelper.getStoredUserId() ?: ""

    override suspend fun getPaymentGatewaySettings() = withContext(Dispatchers.IO) {
        mapper.map(apiService.getPaymentGatewaySettings(userId))
    }

    override suspend fun generateGatewayTransaction(
        amount: String,
        cmbBalanceType: String,
        paymentMode: String,
        gatewayType: String?,
        extraData: String?
    ) = withContext(Dispatchers.IO) {
        apiService.generateGatewayTransaction(userId, amount, cmbBalanceType, paymentMode, gatewayType, extraData)
    }

    override suspend fun getPaymentStatus(paymentId: String?) = withContext(Dispatchers.IO) {
        apiService.getPaymentStatus(userId, paymentId).also { if (it.status != "Success") throw IllegalStateException(it.message) }
    }
}

/*
 * Sends a credit repayment request for the signed-in user. The caller supplies the amount, remark,
 * tPin, refNo and cmbUser, the repository adds the stored user id, and the API's response is
 * returned without change.
 */
package com.ri.rechargeportal.data.khatabook.repository

import com.ri.rechargeportal.data.khatabook.model.CreditRepaymentResponse
import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.khatabook.repository.CreditRepaymentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [CreditRepaymentRepository] implementation backed by
 * [DashBoardApiService.creditRepayment].
 *
 * The stored user id is read from [PreferenceHelper] and sent with each call,
 * falling back to an empty string when none is stored.
 */
class CreditRepaymentRepositoryImpl(
    private val apiService: DashBoardApiService,
    private val preferenceHelper: PreferenceHelper
) : CreditRepaymentRepository {

    /**
     * Runs on Dispatchers.IO so the preference read and the network call stay off the caller's
     * thread; nothing is caught, so any exception from either reaches the caller.
     */
    override suspend fun creditRepayment(
        amount:   String,
        remark:   String,
        tPin:     String,
        refNo:    String,
        cmbUser: String
    ): CreditRepaymentResponse = withContext(Dispatchers.IO) {
        val userId = preferenceHelper.getStoredUserId() ?: ""

        // Arguments are passed by name, so their order here need not match the service's parameter
        // order.
        apiService.creditRepayment(
            userId   = userId,
            amount     = amount,
            cmbUser = cmbUser,
            tPin     = tPin,
            refNo     = refNo,
            remark   = remark,
        )
    }
}

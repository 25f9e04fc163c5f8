/*
 * Khata book calls for the stored user through the dashboard service, on the IO dispatcher.
 */
package com.ri.rechargeportal.data.khatabook.repository

import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KhataBookRepositoryImpl(
    private val apiService: DashBoardApiService,
    private val preferenceHelper: PreferenceHelper
) : KhataBookRepository {

    /**
     * A getter, not a stored value: each call reads the id stored at that moment, and with none
     * stored it sends an empty string.
     */
    private val userId get() = preferenceHelper.getStoredUserId() ?: ""

    override suspend fun getKhataBookUsers() = withContext(Dispatchers.IO) { apiService.getKhataBookUsers(userId) }

    override suspend fun giveCredit(
        balanceType: String?, amount: String?, upFrontMargin: String?, remark: String?, tPin: String?, cmbUser: String?
    ) = withContext(Dispatchers.IO) {
        // The stored id goes first as userId; the six arguments follow unchanged and may be null,
        // and Retrofit leaves a null field out of the form body.
        apiService.giveCredit(userId, balanceType, amount, upFrontMargin, remark, tPin, cmbUser)
    }

    override suspend fun changeCreditLimit(amount: String?, tPin: String?, cmbUser: String?) =
        withContext(Dispatchers.IO) { apiService.changeCreditLimit(userId, amount, tPin, cmbUser) }

    override suspend fun saveAutoCredit(
        txtCreditAmount: String?, cmbUser: String?, pin: String?, cmbType: String?, txtValue: String?, txtUpfront: String?
    ) = withContext(Dispatchers.IO) {
        // Arguments arrive as credit amount, user, pin, type, value, upfront, an order unlike
        // giveCredit's, and each goes to the form field of the same name.
        apiService.saveAutoCredit(userId, txtCreditAmount, cmbUser, pin, cmbType, txtValue, txtUpfront)
    }
}

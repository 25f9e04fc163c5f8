/*
 * Calls on the account's users for the stored user through the dashboard service, on the IO
 * dispatcher.
 */
package com.ri.rechargeportal.data.users.repository

import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.users.repository.MyUsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyUsersRepositoryImpl(
    private val apiService: DashBoardApiService,
    private val preferenceHelper: PreferenceHelper
) : MyUsersRepository {

    /**
     * Read fresh on every call; with no stored id an empty string is sent as userId.
     */
    private val userId get() = preferenceHelper.getStoredUserId() ?: ""

    override suspend fun getMyUsers() = withContext(Dispatchers.IO) { apiService.getMyUsers(userId) }

    /**
     * The stored id goes first, then the four non-null arguments become the cmbUser, amount, tPin
     * and balanceType form fields in that order.
     */
    override suspend fun addFund(cmbUser: String, amount: String, tPin: String, balanceType: String) =
        withContext(Dispatchers.IO) { apiService.addFundToUser(userId, cmbUser, amount, tPin, balanceType) }
}

/*
 * The account's other calls for the stored user through the dashboard service, on the IO
 * dispatcher.
 */
package com.ri.rechargeportal.data.reports.repository

import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.reports.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRepositoryImpl(
    private val apiService: DashBoardApiService,
    private val preferenceHelper: PreferenceHelper
) : AccountRepository {

    /**
     * Evaluated on each access, so a call made after the stored id changes sends the new one; an
     * absent id becomes an empty string.
     */
    private val userId get() = preferenceHelper.getStoredUserId() ?: ""

    override suspend fun getBalance() = withContext(Dispatchers.IO) { apiService.getBalance(userId) }

    override suspend fun aepsServiceActivate(
        aepsType: String?, fingerDeviceModel: String?, fingerDeviceNumber: String?, latitude: String?, longitude: String?
    ) = withContext(Dispatchers.IO) {
        // The device arguments go out as the deviceModel and deviceNumber form fields; latitude
        // and longitude travel as strings and are not checked here.
        apiService.aepsServiceActivation(userId, aepsType, fingerDeviceModel, fingerDeviceNumber, latitude, longitude)
    }

    /**
     * The dates and wallet type are non-null and sent as query parameters exactly as given, with
     * no formatting in this class.
     */
    override suspend fun getAccountLedger(fromDate: String, toDate: String, walletType: String) =
        withContext(Dispatchers.IO) { apiService.getAccountLedger(userId, fromDate, toDate, walletType) }

    /**
     * GetCashbackTransactionsUseCase reaches the service through this method and receives the
     * CashbackTransactions model unchanged.
     */
    override suspend fun getRecentCashbackTransactions() =
        withContext(Dispatchers.IO) { apiService.getCashbackTransactions(userId) }

    override suspend fun getProfileDetails() = withContext(Dispatchers.IO) { apiService.getProfileDetails(userId) }

    /**
     * States and countries are the two calls in this class that send no user id.
     */
    override suspend fun getStates() = withContext(Dispatchers.IO) { apiService.getStates() }

    override suspend fun getRechargeTransactionDetails(rechargeId: String?) =
        withContext(Dispatchers.IO) { apiService.getRechargeTransactionDetails(userId, rechargeId) }

    override suspend fun getCountries() = withContext(Dispatchers.IO) { apiService.getCountries() }

    override suspend fun getDMTTransactionDetails(dmtId: String?, typeKey: String?) =
        withContext(Dispatchers.IO) { apiService.getDMTTransactionDetails(userId, dmtId, typeKey) }
}

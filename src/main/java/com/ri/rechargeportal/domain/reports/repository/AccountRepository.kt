/*
 * Declares the account's other calls: balances, AEPS activation, ledger, cashback, profile, states,
 * recharge and money transfer receipts, and the country list.
 */
package com.ri.rechargeportal.domain.reports.repository

import com.ri.rechargeportal.b2cModule.domain.model.CashbackTransactions
import com.ri.rechargeportal.domain.accountLedger.model.AccountLedger
import com.ri.rechargeportal.domain.aeps.model.AEPSServiceActivation
import com.ri.rechargeportal.domain.dmt.model.DMTTransactionDetails
import com.ri.rechargeportal.domain.profile.model.ProfileDetails
import com.ri.rechargeportal.domain.profile.model.States
import com.ri.rechargeportal.domain.recharge.model.Countries
import com.ri.rechargeportal.domain.recharge.model.RechargeTransactionDetails
import com.ri.rechargeportal.domain.reports.model.Balance

/**
 * Every member suspends, so callers need a coroutine. GetBalanceUseCase forwards getBalance
 * unchanged, and DashboardActivity reads its status, mainBal and utilityBal.
 */
interface AccountRepository {
    suspend fun getBalance(): Balance

    /**
     * All five activation inputs are nullable strings, the coordinates included, so latitude and
     * longitude travel as text rather than numbers.
     */
    suspend fun aepsServiceActivate(
        aepsType: String?, fingerDeviceModel: String?, fingerDeviceNumber: String?, latitude: String?, longitude: String?
    ): AEPSServiceActivation

    /**
     * The date range and wallet type are non-null plain strings; nothing here fixes their format.
     */
    suspend fun getAccountLedger(fromDate: String, toDate: String, walletType: String): AccountLedger
    suspend fun getRecentCashbackTransactions(): CashbackTransactions
    suspend fun getProfileDetails(): ProfileDetails
    suspend fun getStates(): States
    suspend fun getRechargeTransactionDetails(rechargeId: String?): RechargeTransactionDetails
    suspend fun getCountries(): Countries
    /**
     * Both ids are nullable and are passed together for a single receipt lookup.
     */
    suspend fun getDMTTransactionDetails(dmtId: String?, typeKey: String?): DMTTransactionDetails
}

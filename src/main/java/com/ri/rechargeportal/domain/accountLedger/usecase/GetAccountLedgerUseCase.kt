/*
 * Loads the account ledger through the account repository.
 */
package com.ri.rechargeportal.domain.accountLedger.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetAccountLedgerUseCase(private val repository: AccountRepository) {
    suspend fun getAccountLedger(fromDate: String, toDate: String, walletType: String) =
        repository.getAccountLedger(fromDate, toDate, walletType)
}

/*
 * Loads recent cashback transactions through the account repository.
 */
package com.ri.rechargeportal.b2cModule.domain.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetCashbackTransactionsUseCase(private val repository: AccountRepository) {
    suspend fun getRecentCashbackTransactions() = repository.getRecentCashbackTransactions()
}

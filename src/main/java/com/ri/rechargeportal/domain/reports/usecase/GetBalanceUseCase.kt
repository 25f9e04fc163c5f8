/*
 * Gets the account's balances straight from the account repository.
 */
package com.ri.rechargeportal.domain.reports.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetBalanceUseCase(private val repository: AccountRepository) {
    suspend fun getBalance() = repository.getBalance()
}

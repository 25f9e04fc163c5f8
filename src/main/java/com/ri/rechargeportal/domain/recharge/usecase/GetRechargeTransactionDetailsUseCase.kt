/*
 * Loads a recharge receipt through the account repository.
 */
package com.ri.rechargeportal.domain.recharge.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetRechargeTransactionDetailsUseCase(private val repository: AccountRepository) {
    suspend fun getRechargeTransactionDetails(rechargeId: String?) = repository.getRechargeTransactionDetails(rechargeId)
}

/*
 * Loads a recharge receipt and the country list through the account repository.
 */
package com.ri.rechargeportal.domain.recharge.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetRechargeTransactionDetailsUseCase(private val repository: AccountRepository) {
    suspend fun getRechargeTransactionDetails(rechargeId: String?) = repository.getRechargeTransactionDetails(rechargeId)
}

class GetCountriesUseCase(private val repository: AccountRepository) {
    suspend fun getCountries() = repository.getCountries()
}

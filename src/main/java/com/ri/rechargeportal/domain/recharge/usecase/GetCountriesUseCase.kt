/*
 * Loads the country list through the account repository.
 */
package com.ri.rechargeportal.domain.recharge.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetCountriesUseCase(private val repository: AccountRepository) {
    suspend fun getCountries() = repository.getCountries()
}

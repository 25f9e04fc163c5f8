/*
 * Loads the list of states through the account repository.
 */
package com.ri.rechargeportal.domain.profile.usecase.newUI

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class NewGetStatesUseCase(private val repository: AccountRepository) {
    suspend fun getStates() = repository.getStates()
}

/*
 * Loads the signed-in user's profile details through the account repository.
 */
package com.ri.rechargeportal.domain.profile.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetProfileDetailsUseCase(private val repository: AccountRepository) {
    suspend fun getProfileDetails() = repository.getProfileDetails()
}

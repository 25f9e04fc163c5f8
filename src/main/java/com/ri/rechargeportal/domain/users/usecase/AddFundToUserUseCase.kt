/*
 * Passes a fund transfer to a user unchanged to the repository.
 */
package com.ri.rechargeportal.domain.users.usecase

import com.ri.rechargeportal.domain.users.repository.MyUsersRepository

class AddFundToUserUseCase(private val repository: MyUsersRepository) {
    suspend fun addFund(cmbUser: String, amount: String, tPin: String, balanceType: String) =
        repository.addFund(cmbUser, amount, tPin, balanceType)
}

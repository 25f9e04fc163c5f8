/*
 * Use cases on the account's users, passing each call to the repository.
 */
package com.ri.rechargeportal.domain.users.usecase

import com.ri.rechargeportal.domain.users.repository.MyUsersRepository

class GetMyUsersUseCase(private val repository: MyUsersRepository) {
    suspend fun getMyUsers() = repository.getMyUsers()
}

class AddFundToUserUseCase(private val repository: MyUsersRepository) {
    suspend fun addFund(cmbUser: String, amount: String, tPin: String, balanceType: String) =
        repository.addFund(cmbUser, amount, tPin, balanceType)
}

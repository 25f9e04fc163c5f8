/*
 * Gets the account's users straight from the repository.
 */
package com.ri.rechargeportal.domain.users.usecase

import com.ri.rechargeportal.domain.users.repository.MyUsersRepository

class GetMyUsersUseCase(private val repository: MyUsersRepository) {
    suspend fun getMyUsers() = repository.getMyUsers()
}

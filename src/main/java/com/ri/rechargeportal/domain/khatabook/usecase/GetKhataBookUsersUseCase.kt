/*
 * Gets the khata book's users straight from the repository.
 */
package com.ri.rechargeportal.domain.khatabook.usecase

import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository

class GetKhataBookUsersUseCase(private val repository: KhataBookRepository) {
    suspend fun getKhataBookUsers() = repository.getKhataBookUsers()
}

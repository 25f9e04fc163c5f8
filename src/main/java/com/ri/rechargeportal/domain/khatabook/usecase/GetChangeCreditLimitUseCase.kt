/*
 * Passes a credit limit change unchanged to the khata book repository.
 */
package com.ri.rechargeportal.domain.khatabook.usecase

import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository

class GetChangeCreditLimitUseCase(private val repository: KhataBookRepository) {
    suspend fun changeCreditLimit(amount: String?, tPin: String?, cmbUser: String?) =
        repository.changeCreditLimit(amount, tPin, cmbUser)
}

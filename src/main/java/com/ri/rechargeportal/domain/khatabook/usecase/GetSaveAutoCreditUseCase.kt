/*
 * Passes an auto credit rule unchanged to the khata book repository.
 */
package com.ri.rechargeportal.domain.khatabook.usecase

import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository

class GetSaveAutoCreditUseCase(private val repository: KhataBookRepository) {
    suspend fun saveAutoCredit(
        txtCreditAmount: String?, cmbUser: String?, pin: String?, cmbType: String?, txtValue: String?, txtUpfront: String?
    ) = repository.saveAutoCredit(txtCreditAmount, cmbUser, pin, cmbType, txtValue, txtUpfront)
}

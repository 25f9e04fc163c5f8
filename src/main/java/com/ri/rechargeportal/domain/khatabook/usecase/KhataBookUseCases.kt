/*
 * Khata book use cases, each passing its call unchanged to the repository.
 */
package com.ri.rechargeportal.domain.khatabook.usecase

import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository

class GetKhataBookUsersUseCase(private val repository: KhataBookRepository) {
    suspend fun getKhataBookUsers() = repository.getKhataBookUsers()
}

class GetGiveCreditUseCase(private val repository: KhataBookRepository) {
    suspend fun giveCredit(
        balanceType: String?, amount: String?, upFrontMargin: String?, remark: String?, tPin: String?, cmbUser: String?
    ) = repository.giveCredit(balanceType, amount, upFrontMargin, remark, tPin, cmbUser)
}

class GetChangeCreditLimitUseCase(private val repository: KhataBookRepository) {
    suspend fun changeCreditLimit(amount: String?, tPin: String?, cmbUser: String?) =
        repository.changeCreditLimit(amount, tPin, cmbUser)
}

class GetSaveAutoCreditUseCase(private val repository: KhataBookRepository) {
    suspend fun saveAutoCredit(
        txtCreditAmount: String?, cmbUser: String?, pin: String?, cmbType: String?, txtValue: String?, txtUpfront: String?
    ) = repository.saveAutoCredit(txtCreditAmount, cmbUser, pin, cmbType, txtValue, txtUpfront)
}

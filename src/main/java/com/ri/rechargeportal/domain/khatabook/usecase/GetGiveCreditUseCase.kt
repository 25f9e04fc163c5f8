/*
 * Passes a give-credit request unchanged to the khata book repository.
 */
package com.ri.rechargeportal.domain.khatabook.usecase

import com.ri.rechargeportal.domain.khatabook.repository.KhataBookRepository

class GetGiveCreditUseCase(private val repository: KhataBookRepository) {
    suspend fun giveCredit(
        balanceType: String?, amount: String?, upFrontMargin: String?, remark: String?, tPin: String?, cmbUser: String?
    ) = repository.giveCredit(balanceType, amount, upFrontMargin, remark, tPin, cmbUser)
}

/*
 * Declares the khata book calls other than repayment: the user list, giving credit, changing a
 * credit limit and saving an auto-credit rule.
 */
package com.ri.rechargeportal.domain.khatabook.repository

import com.ri.rechargeportal.data.common.StatusResponse
import com.ri.rechargeportal.domain.khatabook.model.KhataBookUsers

interface KhataBookRepository {
    suspend fun getKhataBookUsers(): KhataBookUsers

    suspend fun giveCredit(
        balanceType: String?, amount: String?, upFrontMargin: String?, remark: String?, tPin: String?, cmbUser: String?
    ): StatusResponse

    suspend fun changeCreditLimit(amount: String?, tPin: String?, cmbUser: String?): StatusResponse

    suspend fun saveAutoCredit(
        txtCreditAmount: String?, cmbUser: String?, pin: String?, cmbType: String?, txtValue: String?, txtUpfront: String?
    ): StatusResponse
}

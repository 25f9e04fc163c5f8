/*
 * Declares the calls on the signed-in account's users: the list, and adding fund to one of them.
 */
package com.ri.rechargeportal.domain.users.repository

import com.ri.rechargeportal.data.common.StatusResponse
import com.ri.rechargeportal.domain.users.model.MyUsers

interface MyUsersRepository {
    suspend fun getMyUsers(): MyUsers
    suspend fun addFund(cmbUser: String, amount: String, tPin: String, balanceType: String): StatusResponse
}

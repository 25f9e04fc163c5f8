/*
 * Khata book users and the plain status/message answer of the credit actions.
 */
package com.ri.rechargeportal.domain.khatabook.model

data class KhataBookUsersItem(
    val id: String,
    val firmName: String,
    val userEmail: String,
    val mobileNo: String,
    val userType: String,
    val outstanding: Double,
    val balanceOutstanding: String?,
    val creditLimit: String?,
    val upfrontMargin: String?
)

data class KhataBookUsers(val status: String?, val message: String?, val users: List<KhataBookUsersItem>?)

/*
 * The users under the signed-in account.
 */
package com.ri.rechargeportal.domain.users.model

/**
 * Only id and firmName are non-null. Contact, type and balance may be missing, and balance stays
 * text.
 */
data class MyUserItem(
    val id: String,
    val firmName: String,
    val personName: String?,
    val mobileNo: String?,
    val userType: String?,
    val balance: String?
)

/**
 * users is nullable, so a reply may carry no list at all.
 */
data class MyUsers(val status: String?, val message: String?, val users: List<MyUserItem>?)

/*
 * Profile details of the signed-in user and the list of states for the address form.
 */
package com.ri.rechargeportal.domain.profile.model

data class ProfileDetailsItem(
    val name: String?,
    val email: String?,
    val mobileNo: String?,
    val shopName: String?,
    val stateId: String?
)

data class ProfileDetails(val status: String?, val message: String?, val data: ProfileDetailsItem?)

data class StateItem(val id: String, val name: String)

data class States(val status: String?, val message: String?, val states: List<StateItem>?)

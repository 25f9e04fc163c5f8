/*
 * The account's default settings: whether a utility balance is shown and whether KYC is done
 * through the quick KYC flow, and the support contact number.
 */
package com.ri.rechargeportal.domain.login.model

data class DefaultSettingsResult(
    val status: String?,
    val message: String?,
    val showUtilityBal: String?,
    val qkycRef: String?,
    val supportContact: String?
)

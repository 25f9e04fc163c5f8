/*
 * A recharge receipt (service type, detail rows and cashback) and the countries offered for quick
 * share.
 */
package com.ri.rechargeportal.domain.recharge.model

data class DetailsData(val key: String?, val value: String?)

data class RechargeTransactionDetailsItem(val serviceType: String?, val cashback: String?, val details: List<DetailsData>?)

data class RechargeTransactionDetails(val status: String?, val message: String?, val data: RechargeTransactionDetailsItem?)

data class CountryItem(val name: String?, val code: String?, val dialCode: String?, val flag: String?)

data class Countries(val status: String?, val message: String?, val countries: List<CountryItem>?)

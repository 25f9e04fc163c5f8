/*
 * The account's main and utility balances.
 */
package com.ri.rechargeportal.domain.reports.model

data class Balance(val status: String?, val message: String?, val mainBal: String?, val utilityBal: String?)

/*
 * Cash deposit service details: access, charge, status and provider.
 */
package com.ri.rechargeportal.domain.cashDeposit.model

data class CashDepositDetails(val access: String?, val charge: Double?, val status: String?, val provider: String?)

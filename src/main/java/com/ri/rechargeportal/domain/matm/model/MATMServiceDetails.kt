/*
 * Micro ATM service details: access, charge, status and provider.
 */
package com.ri.rechargeportal.domain.matm.model

data class MATMServiceDetails(val access: String?, val charge: Double?, val status: String?, val provider: String?)

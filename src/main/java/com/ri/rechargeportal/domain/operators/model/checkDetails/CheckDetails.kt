/*
 * DTH customer details for a number and operator, as key and value rows.
 */
package com.ri.rechargeportal.domain.operators.model.checkDetails

import com.ri.rechargeportal.data.recharge.model.Detail

data class CheckDetails(val status: String?, val message: String?, val details: List<Detail>?)

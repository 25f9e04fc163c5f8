/*
 * One operator's margin in a package request.
 */
package com.ri.rechargeportal.domain.packages.model

data class MarginRequestItem(val operatorId: String, val margin: String)

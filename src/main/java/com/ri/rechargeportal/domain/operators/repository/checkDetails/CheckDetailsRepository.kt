/*
 * Declares a suspending lookup of DTH details by mobile and operatorz that may return null.
 */
package com.ri.rechargeportal.domain.operators.repository.checkDetails

import com.ri.rechargeportal.domain.operators.model.checkDetails.CheckDetails

interface CheckDetailsRepository {
    suspend fun getDTHDetails(mobile: String,operatorz:String): CheckDetails?
}

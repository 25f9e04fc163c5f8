/*
 * Loads a money transfer receipt through the account repository.
 */
package com.ri.rechargeportal.domain.dmt.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

class GetDMTTransactionDetailsUseCase(private val repository: AccountRepository) {
    suspend fun getDMTTransactionDetails(dmtId: String?, typeKey: String?) = repository.getDMTTransactionDetails(dmtId, typeKey)
}

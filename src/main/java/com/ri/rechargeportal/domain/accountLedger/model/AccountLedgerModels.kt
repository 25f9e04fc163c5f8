/*
 * Account ledger entries for a date range and wallet.
 */
package com.ri.rechargeportal.domain.accountLedger.model

data class AccountLedgerDataItem(
    val date: String?,
    val description: String?,
    val credit: String?,
    val debit: String?,
    val balance: String?
)

data class AccountLedger(val status: String?, val message: String?, val accountLedger: List<AccountLedgerDataItem>?)

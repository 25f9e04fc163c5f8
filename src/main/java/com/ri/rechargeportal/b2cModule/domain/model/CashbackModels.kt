/*
 * Recent cashback transactions.
 */
package com.ri.rechargeportal.b2cModule.domain.model

/**
 * Every field is a nullable string, so a row may lack its id, date or amount, and nothing here
 * parses the date or the cashback.
 */
data class CashbackTransactionsDataItem(val transactionId: String?, val date: String?, val cashback: String?)

data class CashbackTransactionsData(val cashbackTransactions: List<CashbackTransactionsDataItem>?)

data class CashbackTransactions(val status: String?, val message: String?, val data: CashbackTransactionsData?)

/*
 * A transaction message in each language the notifications offer.
 */
package com.ri.rechargeportal.domain.notification.model

@Suppress("PropertyName")
data class TransactionLanguage(val Hindi: String?, val Bangali: String?, val English: String?, val Telugu: String?)

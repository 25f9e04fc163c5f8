/*
 * Balance exchange settings: bonus and charges per direction, daily limits and the exchange types.
 */
package com.ri.rechargeportal.domain.moveToWallet.model

/**
 * One exchange direction's bonus or charge, given as a type together with its value, both as text.
 */
data class ExchangeTypeValueItem(val type: String?, val value: String?)

/**
 * The same four directions describe both bonus and charges. These fields are non-null, so each
 * direction must be present.
 */
data class ExchangeCategoryItem(
    val aepsToRecharge: ExchangeTypeValueItem,
    val aepsToUtility: ExchangeTypeValueItem,
    val rechargeToUtility: ExchangeTypeValueItem,
    val utilityToRecharge: ExchangeTypeValueItem
)

/**
 * Daily limits are plain nullable text for each direction, with no type attached.
 */
data class ExchangeCategoryLimitItem(
    val aepsToRecharge: String?,
    val aepsToUtility: String?,
    val rechargeToUtility: String?,
    val utilityToRecharge: String?
)

data class BalanceExchangeSettingsItem(
    val bonus: ExchangeCategoryItem,
    val charges: ExchangeCategoryItem,
    val dailyLimits: ExchangeCategoryLimitItem,
    val exchangeTypes: List<String>?
)

data class ExchangeSettings(val status: String?, val message: String?, val data: BalanceExchangeSettingsItem)

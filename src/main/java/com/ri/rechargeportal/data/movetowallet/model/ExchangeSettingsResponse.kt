/*
 * Balance exchange settings as the server sends them.
 */
package com.ri.rechargeportal.data.movetowallet.model

/**
 * One type and value pair, both kept as text.
 */
data class TypeValueResponse(val type: String?, val value: String?)

/**
 * The four exchange directions as pairs; bonus and charges use this shape.
 */
data class ExchangeCategoryResponse(
    val aepsRecharge: TypeValueResponse?,
    val aepsUtility: TypeValueResponse?,
    val rechargeUtility: TypeValueResponse?,
    val utilityRecharge: TypeValueResponse?
)

/**
 * The same four directions as plain strings; only dailyLimits uses this shape.
 */
data class ExchangeCategoryStringResponse(
    val aepsRecharge: String?,
    val aepsUtility: String?,
    val rechargeUtility: String?,
    val utilityRecharge: String?
)

/**
 * No key annotations here, so Moshi expects JSON keys spelled as these property names.
 */
data class BalanceExchangeSettingsResponse(
    val bonus: ExchangeCategoryResponse?,
    val charges: ExchangeCategoryResponse?,
    val dailyLimits: ExchangeCategoryStringResponse?,
    val exchangeTypes: List<String>?
)

data class ExchangeSettingsDataResponse(val balanceExchangeSettings: BalanceExchangeSettingsResponse?)

data class ExchangeSettingsResponse(val status: String?, val message: String?, val data: ExchangeSettingsDataResponse?)

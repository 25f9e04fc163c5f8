/*
 * Network models of the payment gateway settings as Moshi reads them; GatewaySettingDataResponse
 * holds each gateway's own payload.
 */
package com.ri.rechargeportal.data.addfund.model

import com.squareup.moshi.Json

/**
 * One allowed payment method; Moshi fills each field from the capitalised key named in its
 * annotation, and the charge stays text.
 */
data class AllowedMethodResponse(
    @Json(name = "Charge") val charge: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Value") val value: String?
)

/**
 * The six bonus figures are nullable floats, so a key absent from the JSON leaves its field null
 * rather than zero.
 */
data class BonusResponse(
    @Json(name = "Recharge") val recharge: Float?,
    @Json(name = "Utility") val utility: Float?,
    @Json(name = "Recharge2000") val recharge2000: Float?,
    @Json(name = "Recharge5000") val recharge5000: Float?,
    @Json(name = "Utility2000") val utility2000: Float?,
    @Json(name = "Utility5000") val utility5000: Float?
)

data class DetailsResponse(@Json(name = "Name") val name: String?, @Json(name = "Value") val value: String?)

data class GatewaySettingResponse(val status: String?, val message: String?, val data: GatewaySettingDataResponse?)

data class GatewaySettingsListResponse(val gatewaySettings: List<GatewaySettingResponse>?)

/**
 * Top level of the gateway settings answer, which AddFundRepositoryImpl passes whole to
 * PaymentGatewaySettingsMapper.
 */
data class PaymentGatewaySettingsResponse(val status: String?, val message: String?, val data: GatewaySettingsListResponse?)

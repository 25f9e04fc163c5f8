/*
 * Describes one gateway setting's payload as Moshi decodes it, mapping the server's capitalised
 * JSON keys onto Kotlin properties.
 */
package com.ri.rechargeportal.data.addfund.model

import com.squareup.moshi.Json

/**
 * Every property is nullable, so absent keys decode to null, and the button flags stay strings
 * rather than booleans.
 */
data class GatewaySettingDataResponse(
    @Json(name = "AllowedMethods") val allowedMethods: List<AllowedMethodResponse>?,
    @Json(name = "Bonus") val bonus: BonusResponse?,
    @Json(name = "Details") val details: DetailsResponse?,
    @Json(name = "ShowGPayButton") val showGPayButton: String?,
    @Json(name = "ShowQRButton") val showQRButton: String?,
    @Json(name = "ShowPaytmButton") val showPaytmButton: String?,
    @Json(name = "ShowPhonePEButton") val showPhonePeButton: String?,
    @Json(name = "ShowSubmitButton") val showSubmitButton: String?,
    @Json(name = "ShowCustomAmount") val showCustomAmount: List<String>?
)

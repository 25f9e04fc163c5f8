/*
 * Default settings as the auth service sends them.
 */
package com.ri.rechargeportal.data.login.model

import com.squareup.moshi.Json

/**
 * Moshi reads the three capitalised keys into these fields; the mapper copies them into
 * DefaultSettingsResult as they are, without parsing the utility flag.
 */
data class DefaultSettingsDataResponse(
    @Json(name = "ShowUtilityBal") val showUtilityBal: String?,
    @Json(name = "QKYCRef") val qkycRef: String?,
    @Json(name = "SupportContact") val supportContact: String?
)

data class DefaultSettingsResponse(val status: String?, val message: String?, val data: DefaultSettingsDataResponse?)

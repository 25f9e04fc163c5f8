/*
 * Moshi-mapped key and value pair; either side may be null.
 */
package com.ri.rechargeportal.data.recharge.model

import com.squareup.moshi.Json

data class Detail(
    @Json(name = "key") val key: String?,
    @Json(name = "value") val value: String?
)

/*
 * Parcelable holder for payment gateway settings: allowed methods, bonus and details, plus show
 * flags kept as nullable strings and a list of custom amount strings.
 */
package com.ri.rechargeportal.domain.addfund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GatewaySettingsData(
    val allowedMethods: List<AllowedMethodData>?,
    val bonus: BonusData?,
    val details: DetailsData?,
    val showGPayButton: String?,
    val showQRButton: String?,
    val showPaytmButton: String?,
    val showPhonePeButton: String?,
    val showSubmitButton: String?,
    val showCustomAmount: List<String>?
) : Parcelable

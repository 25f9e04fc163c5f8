/*
 * Domain models of the add-fund flow: gateway settings as the screens use them, the generated
 * gateway transaction handed from screen to screen, and the payment status answer.
 */
package com.ri.rechargeportal.domain.addfund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllowedMethodData(val charge: String?, val name: String?, val value: String?) : Parcelable

@Parcelize
data class BonusData(
    val recharge: Float?,
    val utility: Float?,
    val recharge2000: Float?,
    val recharge5000: Float?,
    val utility2000: Float?,
    val utility5000: Float?
) : Parcelable

@Parcelize
data class DetailsData(val name: String?, val value: String?) : Parcelable

data class GatewaySettings(val status: String?, val message: String?, val data: GatewaySettingsData)

data class PaymentGatewaySettings(val status: String?, val message: String?, val gatewaySettings: List<GatewaySettings>?)

@Parcelize
data class GenerateGatewayTransactionItem(
    val gatewayName: String? = null,
    val orderID: String? = null,
    val orderAmount: String? = null,
    val url: String? = null,
    val upiString: String? = null,
    val upiQRImage: String? = null,
    val phonepeUrl: String? = null,
    val paytmUrl: String? = null,
    val clientCode: String? = null,
    val mobileNo: String? = null,
    val personName: String? = null,
    val email: String? = null,
    val checksum: String? = null,
    val payToken: String? = null,
    val gatewayPaymentId: String? = null,
    val gatewayMID: String? = null,
    val merchantId: String? = null
) : Parcelable

data class GenerateGatewayTransaction(val status: String?, val message: String?, val data: GenerateGatewayTransactionItem?)

data class PaymentStatusDataItem(
    val orderID: String?,
    val amount: String?,
    val status: String?,
    val rechargeId: String?,
    val rechargeStatus: String?
)

// A failed answer carries no data; the repository turns it into an error with its message.
data class PaymentStatus(val status: String?, val message: String?, val data: PaymentStatusDataItem = PaymentStatusDataItem(null, null, null, null, null))

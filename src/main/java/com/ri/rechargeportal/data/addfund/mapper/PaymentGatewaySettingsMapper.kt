/*
 * Converts the Moshi-parsed payment gateway settings response into the domain
 * PaymentGatewaySettings model by copying the top-level status and message and rebuilding each
 * gateway setting field by field. The mapper keeps no state, so one instance can map any number of
 * responses. Values pass through unchanged, including the string-typed button flags.
 */
package com.ri.rechargeportal.data.addfund.mapper

import com.ri.rechargeportal.data.addfund.model.PaymentGatewaySettingsResponse
import com.ri.rechargeportal.domain.addfund.model.AllowedMethodData
import com.ri.rechargeportal.domain.addfund.model.BonusData
import com.ri.rechargeportal.domain.addfund.model.DetailsData
import com.ri.rechargeportal.domain.addfund.model.GatewaySettings
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.domain.addfund.model.PaymentGatewaySettings

class PaymentGatewaySettingsMapper {
    /**
     * A missing data object or gateway list yields null data rather than an empty list. Each
     * present setting maps to exactly one GatewaySettings, in the same order.
     */
    fun map(response: PaymentGatewaySettingsResponse): PaymentGatewaySettings {
        // Even when a setting's data is null, a GatewaySettingsData is still built. It holds a
        // BonusData and a DetailsData whose fields are all null, so callers always get non-null
        // nested objects there.
        return PaymentGatewaySettings(
            status = response.status,
            message = response.message,
            gatewaySettings = response.data?.gatewaySettings?.map { gatewaySetting ->
                GatewaySettings(
                    status = gatewaySetting.status,
                    message = gatewaySetting.message,
                    data = GatewaySettingsData(
                        allowedMethods = gatewaySetting.data?.allowedMethods?.map {
                            // The arguments are positional in charge, name, value order, so
                            // reordering AllowedMethodData's parameters would silently swap these
                            // values.
                            AllowedMethodData(it.charge, it.name, it.value)
                        },
                        bonus = BonusData(
                            recharge = gatewaySetting.data?.bonus?.recharge,
                            utility = gatewaySetting.data?.bonus?.utility,
                            recharge2000 = gatewaySetting.data?.bonus?.recharge2000,
                            recharge5000 = gatewaySetting.data?.bonus?.recharge5000,
                            utility2000 = gatewaySetting.data?.bonus?.utility2000,
                            utility5000 = gatewaySetting.data?.bonus?.utility5000
                        ),
                        details = DetailsData(
                            name = gatewaySetting.data?.details?.name,
                            value = gatewaySetting.data?.details?.value
                        ),
                        showGPayButton = gatewaySetting.data?.showGPayButton,
                        showQRButton = gatewaySetting.data?.showQRButton,
                        showPaytmButton = gatewaySetting.data?.showPaytmButton,
                        showPhonePeButton = gatewaySetting.data?.showPhonePeButton,
                        showSubmitButton = gatewaySetting.data?.showSubmitButton,
                        showCustomAmount = gatewaySetting.data?.showCustomAmount
                    )
                )
            }
        )
    }
}

/*
 * Turns the network response for balance exchange settings into domain models, keeping status and
 * message and rebuilding the nested data. Bonus and charges share one shape, a type/value pair for
 * each exchange direction, while daily limits hold a plain value per direction, and exchangeTypes
 * is passed through as it is. Missing levels never cause a failure: every nested object is still
 * built, with null fields.
 */
package com.ri.rechargeportal.data.movetowallet.mapper

import com.ri.rechargeportal.data.movetowallet.model.ExchangeCategoryResponse
import com.ri.rechargeportal.data.movetowallet.model.ExchangeCategoryStringResponse
import com.ri.rechargeportal.data.movetowallet.model.ExchangeSettingsResponse
import com.ri.rechargeportal.data.movetowallet.model.TypeValueResponse
import com.ri.rechargeportal.domain.moveToWallet.model.BalanceExchangeSettingsItem
import com.ri.rechargeportal.domain.moveToWallet.model.ExchangeCategoryItem
import com.ri.rechargeportal.domain.moveToWallet.model.ExchangeCategoryLimitItem
import com.ri.rechargeportal.domain.moveToWallet.model.ExchangeSettings
import com.ri.rechargeportal.domain.moveToWallet.model.ExchangeTypeValueItem

class ExchangeSettingsMapper {

    /**
     * Each argument reads response.data?.balanceExchangeSettings through safe calls, so a null
     * data still gives a BalanceExchangeSettingsItem whose categories hold only nulls.
     */
    fun map(response: ExchangeSettingsResponse): ExchangeSettings {
        return ExchangeSettings(
            status = response.status,
            message = response.message,
            data = BalanceExchangeSettingsItem(
                bonus = mapCategoryObject(response.data?.balanceExchangeSettings?.bonus),
                charges = mapCategoryObject(response.data?.balanceExchangeSettings?.charges),
                dailyLimits = mapCategoryString(response.data?.balanceExchangeSettings?.dailyLimits),
                exchangeTypes = response.data?.balanceExchangeSettings?.exchangeTypes
            )
        )
    }

    // Map Object category (Used for Bonus & Charges)
    private fun mapCategoryObject(category: ExchangeCategoryResponse?): ExchangeCategoryItem {
        // The response fields aepsRecharge, aepsUtility, rechargeUtility and utilityRecharge map
        // to aepsToRecharge, aepsToUtility, rechargeToUtility and utilityToRecharge.
        return ExchangeCategoryItem(
            aepsToRecharge = mapTypeValue(category?.aepsRecharge),
            aepsToUtility = mapTypeValue(category?.aepsUtility),
            rechargeToUtility = mapTypeValue(category?.rechargeUtility),
            utilityToRecharge = mapTypeValue(category?.utilityRecharge)
        )
    }

    // Map String category (Used for Daily Limits)
    private fun mapCategoryString(category: ExchangeCategoryStringResponse?): ExchangeCategoryLimitItem {
        return ExchangeCategoryLimitItem(
            aepsToRecharge = category?.aepsRecharge,
            aepsToUtility = category?.aepsUtility,
            rechargeToUtility = category?.rechargeUtility,
            utilityToRecharge = category?.utilityRecharge
        )
    }

    // Map a type/value pair
    private fun mapTypeValue(data: TypeValueResponse?): ExchangeTypeValueItem {
        // A null pair still produces an item, with type and value both null.
        return ExchangeTypeValueItem(
            type = data?.type,
            value = data?.value
        )
    }
}

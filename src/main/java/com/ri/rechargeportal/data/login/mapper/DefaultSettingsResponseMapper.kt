/*
 * Flattens the default settings response into the domain result; a missing data object gives null
 * settings.
 */
package com.ri.rechargeportal.data.login.mapper

import com.ri.rechargeportal.data.login.model.DefaultSettingsResponse
import com.ri.rechargeportal.domain.login.model.DefaultSettingsResult

class DefaultSettingsResponseMapper {
    fun map(response: DefaultSettingsResponse) = DefaultSettingsResult(
        status = response.status,
        message = response.message,
        showUtilityBal = response.data?.showUtilityBal,
        qkycRef = response.data?.qkycRef,
        supportContact = response.data?.supportContact
    )
}

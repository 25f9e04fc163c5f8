/*
 * Declares a suspending source of default settings that returns a single result.
 */
package com.ri.rechargeportal.domain.login.repository

import com.ri.rechargeportal.domain.login.model.DefaultSettingsResult

interface DefaultSettingsRepository {

    suspend fun getDefaultSettings(): DefaultSettingsResult
}

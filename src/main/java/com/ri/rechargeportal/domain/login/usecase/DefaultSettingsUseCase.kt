/*
 * Gets default settings straight from the injected repository, adding no caching, retry or error
 * handling.
 */
package com.ri.rechargeportal.domain.login.usecase

import com.ri.rechargeportal.domain.login.model.DefaultSettingsResult
import com.ri.rechargeportal.domain.login.repository.DefaultSettingsRepository

class DefaultSettingsUseCase(private val defaultSettingsRepository: DefaultSettingsRepository) {
    suspend fun getDefaultSettings(): DefaultSettingsResult {
        return defaultSettingsRepository.getDefaultSettings()
    }
}

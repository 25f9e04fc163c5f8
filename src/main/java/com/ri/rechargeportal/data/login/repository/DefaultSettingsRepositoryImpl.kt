/*
 * Loads the default settings for the stored user from the auth service and turns the response into
 * the domain result through DefaultSettingsResponseMapper, all on the IO dispatcher.
 */
package com.ri.rechargeportal.data.login.repository

import com.ri.rechargeportal.data.login.mapper.DefaultSettingsResponseMapper
import com.ri.rechargeportal.data.login.model.DefaultSettingsResponse
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.login.model.DefaultSettingsResult
import com.ri.rechargeportal.domain.login.repository.DefaultSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultSettingsRepositoryImpl(
    private val authApiService:  AuthApiService,
    private val preferenceHelper: PreferenceHelper,
    private val mapper:           DefaultSettingsResponseMapper,
) : DefaultSettingsRepository {

    override suspend fun getDefaultSettings(): DefaultSettingsResult =
        withContext(Dispatchers.IO) {
            // The stored user id is sent as the userMobile parameter; when none is stored, an
            // empty string is sent and the call still goes ahead.
            val userId = preferenceHelper.getStoredUserId() ?: ""

            val responseDto: DefaultSettingsResponse =
                authApiService.getDefaultSettings(userMobile = userId)

            mapper.map(responseDto)
        }
}

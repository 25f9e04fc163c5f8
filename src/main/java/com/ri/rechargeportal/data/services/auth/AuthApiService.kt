/*
 * Retrofit service of the portal's auth endpoints.
 */
package com.ri.rechargeportal.data.services.auth

import com.ri.rechargeportal.data.login.model.DefaultSettingsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthApiService {
    /**
     * Keyed on the user's mobile number as a query parameter rather than on a user id, unlike the
     * dashboard calls.
     */
    @GET("api/auth/default-settings")
    suspend fun getDefaultSettings(@Query("userMobile") userMobile: String): DefaultSettingsResponse
}

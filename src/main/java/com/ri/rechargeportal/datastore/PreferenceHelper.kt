/*
 * The app's stored settings and session values, kept in private shared preferences.
 */
package com.ri.rechargeportal.datastore

import android.content.Context

class PreferenceHelper(context: Context) {
    private val prefs = context.getSharedPreferences("recharge_portal_prefs", Context.MODE_PRIVATE)

    fun getStoredUserId(): String? = prefs.getString(USER_ID, null)

    fun storeUserId(userId: String?) = prefs.edit().putString(USER_ID, userId).apply()

    var storedShowUtilityBal: String?
        get() = prefs.getString("show_utility_bal", null)
        set(value) = prefs.edit().putString("show_utility_bal", value).apply()

    var storedQKYCRef: String?
        get() = prefs.getString("qkyc_ref", null)
        set(value) = prefs.edit().putString("qkyc_ref", value).apply()

    var storedSupportContact: String?
        get() = prefs.getString("support_contact", null)
        set(value) = prefs.edit().putString("support_contact", value).apply()

    /**
     * Clears the time the service list was last fetched, so the next screen fetches it again.
     */
    fun resetServiceListFetchTimeOnly() = prefs.edit().remove(SERVICE_LIST_FETCH_TIME).apply()

    companion object {
        private const val USER_ID = "user_id"
        const val SERVICE_LIST_FETCH_TIME = "service_list_fetch_time"
    }
}

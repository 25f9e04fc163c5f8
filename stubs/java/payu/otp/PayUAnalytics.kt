/*
 * Stand-in for PayU's analytics library: device analytics events are kept in a list, and
 * EncryptionUtils encrypts stored values with an AES key kept in the app's private preferences.
 */
package com.payu.payuanalytics.analytics.factory

import android.content.Context
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics

class AnalyticsFactory(private val context: Context) {
    fun getAnalyticsClass(type: AnalyticsType): Any = when (type) {
        AnalyticsType.PAYU_DEVICE_ANALYTICS -> PayUDeviceAnalytics
    }
}

/*
 * Stand-in for PayU analytics' types.
 */
package com.payu.payuanalytics.analytics.model

enum class AnalyticsType { PAYU_DEVICE_ANALYTICS }

object PayUDeviceAnalytics {
    val events = mutableListOf<String>()
    fun log(event: String) { events.add(event) }
}

/*
 * Wraps the activity's own rationale check for RECEIVE_SMS in one shared helper.
 */
package com.payu.otpparser

import androidx.activity.ComponentActivity

object SmsPermissionHelper {
    /**
     * Returns whether a rationale for the `RECEIVE_SMS` permission should be shown.
     */
    fun shouldShowSmsRationale(activity: ComponentActivity): Boolean {
        return activity.shouldShowRequestPermissionRationale(android.Manifest.permission.RECEIVE_SMS)
    }

}

/*
 * Stand-in for PayU OTP parser's handler, callbacks and debug flag that SmsRetrieverReceiver uses.
 */
package com.payu.otpparser

import android.content.Intent
import androidx.activity.ComponentActivity

interface SmsBroadcastReceiverListener

interface FragCallback {
    fun onFragCallback(intent: Intent, requestCode: Int)
}

interface OtpCallback {
    fun onOtpReceived(otp: String)
    fun onUserDenied()
}

object OtpCallbackHolder {
    @JvmStatic var otpCallback: OtpCallback? = null
}

object DebugConfig {
    @JvmStatic var isDebug = false
}

class OtpHandler(val activity: ComponentActivity, val fragCallback: FragCallback? = null) : SmsBroadcastReceiverListener {
    var cleanedUp = false
        private set

    /**
     * In this stub, cleanup only records that it was called and releases no SMS receiver or
     * callback.
     */
    fun cleanup() { cleanedUp = true }
}

/*
 * Receives SMS broadcasts for OTP entry and acts on them through the listener, which every branch
 * casts to OtpHandler. An SMS Retriever broadcast with a success status launches the user consent
 * prompt, either through the handler's fragment callback or through its activity. A timeout status
 * reports the user as denied and cleans up. Any other broadcast is read as raw SMS PDUs, the first
 * 6 to 8 digit number is passed to the shared OTP callback, and the handler is cleaned up.
 */
package com.payu.otpparser

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver(@JvmField val listener: SmsBroadcastReceiverListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when {

            intent?.action.equals(SmsRetriever.SMS_RETRIEVED_ACTION) -> {

                val extras = intent?.extras
                // The status extra is read as a Status, and its code picks the branch; codes other
                // than SUCCESS and TIMEOUT do nothing.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                if (DebugConfig.isDebug) Log.v("PAYU-OTP", "smsRetrieverStatus -" + smsRetrieverStatus.statusCode)

                when (smsRetrieverStatus.statusCode) {

                    CommonStatusCodes.SUCCESS -> {

                        // Get consent intent
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        val otpHandler = listener as OtpHandler
                        if (DebugConfig.isDebug) Log.v("PAYU-OTP", "onsuccess")
                        try {
                            // Start activity to show consent dialog to user
                            val resolveIntent: ComponentName? = consentIntent?.resolveActivity(otpHandler.activity.packageManager)
                            // The consent intent is started only when it resolves to the Play
                            // services consent prompt activity; otherwise nothing is launched and
                            // no callback fires.
                            if (resolveIntent?.packageName.toString() == "com.google.android.gms" &&
                                (resolveIntent?.className ?: "")
                                    .toString() == "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity"
                            ) {
                                // When a fragment callback is set, it receives the intent instead
                                // of the activity. Both paths pass request code 101, so whatever
                                // reads the result has to match that code.
                                val fragCallback = otpHandler.fragCallback
                                if (fragCallback != null) {
                                    fragCallback.onFragCallback(
                                        consentIntent!!,
                                        101
                                    )
                                } else {
                                    otpHandler.activity.startActivityForResult(
                                        consentIntent!!,
                                        101
                                    )
                                }
                            }
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        val otpHandler = listener as OtpHandler
                        if (DebugConfig.isDebug) Log.v("PAYU-OTP", "onFailure")
                        // A timeout is reported as onUserDenied, and then the handler is cleaned
                        // up.
                        OtpCallbackHolder.otpCallback?.onUserDenied()
                        otpHandler.cleanup()
                    }

                }
            }

            else -> {
                val message = getIncomingMessage(intent)
                val otpHandler = listener as OtpHandler
                if (DebugConfig.isDebug) Log.v("PAYU-OTP", "onSuccess sms permission")
                // The first 6 to 8 digit number in the message is taken as the OTP
                val otp = Regex("\\b(\\d{6,8})\\b").find(message)?.value ?: ""
                OtpCallbackHolder.otpCallback?.onOtpReceived(otp)
                otpHandler.cleanup()
            }

        }

    }

    /**
     * Joins the bodies of all PDUs in the intent in order, so a message split into several parts
     * is parsed as one string; the format extra is passed to createFromPdu for each part.
     */
    private fun getIncomingMessage(
        aIntent: Intent?
    ): String {
        var msg = ""
        val pdusArray = aIntent?.extras?.get("pdus") as Array<Any>
        val msgs = arrayOfNulls<SmsMessage>(pdusArray.size)
        for (i in msgs.indices) {
            val format = aIntent?.extras?.getString("format")
            msgs[i] = SmsMessage.createFromPdu(pdusArray[i] as ByteArray, format)

            msg += msgs[i]?.messageBody

        }
        return msg
    }
}

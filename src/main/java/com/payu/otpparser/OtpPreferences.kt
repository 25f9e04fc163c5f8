/*
 * Persists whether the RECEIVE_SMS permission flag is set, as an encrypted string in the private
 * OTP_PARSER_PREF preferences. Both methods call EncryptionUtils.getKeys before touching the
 * preferences, and read decrypts what save encrypted.
 */
package com.payu.otpparser

import android.content.Context

import androidx.activity.ComponentActivity

import com.payu.payuanalytics.analytics.utils.EncryptionUtils

object OtpPreferences {
    fun readSmsPermissionFlag(context: ComponentActivity): Boolean {
        try {
            EncryptionUtils.getKeys(context)

            val sharedPref = context.getSharedPreferences(
                "OTP_PARSER_PREF", Context.MODE_PRIVATE
            )

            // A missing entry yields null, and null.toBoolean() is false; a decrypted value gives
            // true only when it reads "true", ignoring case.
            return sharedPref.getString(android.Manifest.permission.RECEIVE_SMS, "")
                ?.let {
                    EncryptionUtils.decrypt(
                        context,
                        it
                    )
                }.toBoolean()
        } catch (e: Exception) {
            // Any failure while reading or decrypting clears the whole preferences file, so every
            // stored entry is dropped and false is returned.
            try {
                EncryptionUtils.getKeys(context)

                val sharedPref = context.getSharedPreferences(
                    "OTP_PARSER_PREF", Context.MODE_PRIVATE
                )
                sharedPref?.edit()?.clear()?.apply()
            } catch (e: Exception) {
            }

        }
        return false
    }

    fun saveSmsPermissionFlag(context: ComponentActivity, smsPermissionFlag: Boolean?) {
        EncryptionUtils.getKeys(context)

        val sharedPref = context.getSharedPreferences(
            "OTP_PARSER_PREF", Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            // A null flag writes nothing, so any stored value stays as it was.
            smsPermissionFlag?.let {
                this?.putString(
                    android.Manifest.permission.RECEIVE_SMS,
                    EncryptionUtils.encrypt(
                        context,
                        smsPermissionFlag.toString()
                    )
                )
            }
            this?.apply()
        }

    }

}

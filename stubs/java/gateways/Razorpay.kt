/*
 * Stand-in for the Razorpay checkout (a billing service that cannot be reached here): it keeps the
 * options it is given and opens no payment, so nothing is paid.
 */
package com.razorpay

import android.app.Activity
import org.json.JSONObject

class Checkout {
    var keyId: String? = null
        private set
    var options: JSONObject? = null
        private set

    fun setKeyID(keyId: String?) { this.keyId = keyId }
    fun setImage(resource: Int) {}
    fun open(activity: Activity, options: JSONObject) { this.options = options }
}

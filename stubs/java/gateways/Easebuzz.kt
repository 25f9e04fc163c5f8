/*
 * Stand-in for the Easebuzz checkout screen (a billing service that cannot be reached here): it
 * takes no payment and returns RESULT_CANCELED at once.
 */
package com.easebuzz.payment.kit

import android.app.Activity
import android.os.Bundle

class PWECouponsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

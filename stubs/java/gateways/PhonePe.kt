/*
 * Stand-in for the PhonePe intent SDK (a billing service that cannot be reached here). The
 * implicit intent it gives opens PhonePeCheckoutActivity, which takes no payment and returns
 * RESULT_CANCELED to the launcher the add-fund screen registered.
 */
package com.phonepe.intent.sdk.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment

class PhonePeInitException(message: String) : Exception(message)

class B2BPGRequest(val data: String, val checksum: String, val url: String)

class B2BPGRequestBuilder {
    private var data = ""
    private var checksum = ""
    private var url = ""
    fun setData(data: String) = apply { this.data = data }
    fun setChecksum(checksum: String) = apply { this.checksum = checksum }
    fun setUrl(url: String) = apply { this.url = url }
    fun build() = B2BPGRequest(data, checksum, url)
}

object PhonePe {
    private var merchantId: String? = null

    @JvmStatic
    fun init(context: Context, environment: PhonePeEnvironment, merchantId: String, appId: String?): Boolean {
        this.merchantId = merchantId
        return true
    }

    @JvmStatic
    fun getImplicitIntent(context: Context, request: B2BPGRequest, packageName: String): Intent {
        if (merchantId == null) throw PhonePeInitException("PhonePe is not initialised")
        return Intent(context, PhonePeCheckoutActivity::class.java).putExtra("request", request.data)
    }
}

class PhonePeCheckoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

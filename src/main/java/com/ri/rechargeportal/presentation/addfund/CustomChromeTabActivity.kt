/*
 * Opens the "extra_url" page in the browser and returns RESULT_OK to the caller.
 */
package com.ri.rechargeportal.presentation.addfund

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CustomChromeTabActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("extra_url").orEmpty())))
        } catch (_: ActivityNotFoundException) {
        }
        setResult(RESULT_OK)
        finish()
    }
}

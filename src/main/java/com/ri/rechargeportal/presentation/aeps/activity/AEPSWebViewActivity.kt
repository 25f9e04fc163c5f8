/*
 * Hosts an AEPS web page inside the base activity's container and returns to the dashboard once
 * the page reaches a fixed address prefix. onCreate inflates the layout into the base container
 * and disables pull-to-refresh. It then asks for location permission and calls init, which reads
 * the AEPSServiceActivationData extra and loads its url only when the type is "redirect". Every
 * navigation and every finished page passes through checkRedirectCondition. The back action first
 * walks the WebView's history and closes the activity only when there is no history left.
 */
package com.ri.rechargeportal.presentation.aeps.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityAepswebViewBinding
import com.ri.rechargeportal.domain.aeps.model.AEPSServiceActivationData
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity

class AEPSWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityAepswebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAepswebViewBinding.inflate(layoutInflater)
        getBaseBinding().detailContainer.addView(binding.root)
        // Pull-to-refresh is turned off so that swiping down inside the page does not start the
        // base layout's refresh.
        getBaseBinding().swipeToRefresh.isEnabled = false
        // The permission result arrives later in onRequestPermissionsResult, so init and the page
        // load go ahead without waiting for it.
        checkLocationPermission()
        handleLoading(false)
        init()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from the start, so the back action never closes the
                // activity directly while the page still has history.
                override fun handleOnBackPressed() {

                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        // When the extra is missing or its type is anything other than "redirect", nothing below
        // runs and the WebView stays empty.
        val aepsData = intent.getParcelableExtra<AEPSServiceActivationData>("AEPS_DATA")
        if (aepsData?.type == "redirect") {
            val webSettings: WebSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = true
            webSettings.setGeolocationEnabled(true)
            webSettings.loadWithOverviewMode = true
            // Overview mode combined with a wide viewport lets the page lay out at its own width
            // and then zoom out to fit the screen.
            webSettings.useWideViewPort = true

            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    // If request is null, its url is null and toString gives "null", which never
                    // matches the prefix.
                    val redirectUrl = request?.url.toString()
                    checkRedirectCondition(redirectUrl)
                    // Returning false lets the WebView load the URL itself, so the check only
                    // watches navigation and never blocks it.
                    return false
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // The initial loadUrl does not go through shouldOverrideUrlLoading, so
                    // checking again here still catches a matching address reached that way.
                    url?.let { checkRedirectCondition(it) }
                }
            }
            // The page's location prompt is answered from the app's own location permission.
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                    val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .any { ContextCompat.checkSelfPermission(this@AEPSWebViewActivity, it) == PackageManager.PERMISSION_GRANTED }
                    callback?.invoke(origin, granted, false)
                }
            }
            aepsData.url?.let { binding.webView.loadUrl(it) }

        }
    }

    // Goes back to the dashboard once the page redirects to the portal's site.
    private fun checkRedirectCondition(redirectUrl: String) {
        // The match is case-insensitive and by prefix only, so any path or query under that
        // address triggers the return.
        if (redirectUrl.startsWith("https://www.payments.example", ignoreCase = true)) {
            handleFinishAnimationWithBack(DashboardActivity())
        }
    }

    private fun checkLocationPermission() {
        val fineLocationGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // The request is skipped only when both fine and coarse location are already granted;
        // otherwise both are requested together.
        if (fineLocationGranted && coarseLocationGranted) {
            showToastMessage(getString(R.string.Location_permission_granted))
        } else {
            // The request code 1001 links this request to the check in onRequestPermissionsResult,
            // so the two values must stay equal.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1001
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // Only the first result, fine location, decides the message. A coarse-only grant, or
            // an empty result from a dismissed dialog, shows the required-permission toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToastMessage(getString(R.string.Location_permission_granted))
            } else {
                showToastMessage(getString(R.string.Location_permission_is_required))
            }
        }
    }
}

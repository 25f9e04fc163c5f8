/*
 * Shows a gateway payment page in a WebView and closes the screen when navigation reaches a fixed
 * return URL prefix. The page URL comes from a GenerateGatewayTransactionItem passed under the
 * "gateway_data" extra. Back presses step through the WebView history before finishing.
 */
package com.ri.rechargeportal.presentation.addfund

import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.ri.rechargeportal.databinding.ActivityWebViewFlowBinding
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.presentation.base.BaseActivity

class WebViewFlowActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewFlowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewFlowBinding.inflate(layoutInflater)
        getBaseBinding().detailContainer.addView(binding.root)

        // Pull-to-refresh from the base layout is switched off so its swipe gesture is not active
        // over the web page.
        getBaseBinding().swipeToRefresh.isEnabled = false
        handleLoading(false)
        init()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    private fun init() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {

            // Returning false lets the WebView load every URL itself, and the check only watches
            // for the return prefix.
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                checkRedirectCondition(url)
                return false
            }

            // Checking again when a page finishes also catches the return URL on loads that did
            // not pass through shouldOverrideUrlLoading, such as the first loadUrl.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url != null) {
                    checkRedirectCondition(url)
                }
            }
        }
        // The typed getParcelableExtra overload only exists from API 33 on
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "gateway_data",
                GenerateGatewayTransactionItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<GenerateGatewayTransactionItem>("gateway_data")
        }

        // If the extra is missing, toString turns the null URL into the text "null", and that text
        // is loaded as given.
        binding.webView.loadUrl(data?.url.toString())
    }

    private fun checkRedirectCondition(url: String) {
        // The comparison ignores case, so a URL starting with this address in any letter case
        // closes the screen.
        if (url.startsWith("https://www.payment-return.example", ignoreCase = true)) {
            finish()
        }
    }
}

/*
 * Watches page loads in the add-fund WebView and reports progress through handleLoading. When a
 * page from one of several listed hosts finishes, it runs a script that reads a QR image source
 * and passes that source with a short host tag to callPaymentIntent. Every navigation is loaded in
 * the same view, so redirects through those hosts reach onPageFinished here. The script runs on
 * binding.webView, not on the callback's view argument, so this client expects to be attached to
 * that binding's WebView.
 */
package com.ri.rechargeportal.presentation.addfund

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ri.rechargeportal.databinding.ActivityAddFundOnlineFormBinding

class MyWebViewClient(
    private val handleLoading: (Boolean) -> Unit,
    private val binding: ActivityAddFundOnlineFormBinding,
    private val callPaymentIntent: (url:String,packageName:String) -> Unit
) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.i("OverrideUrlLoading", url ?: "")
        // Returning true after loading the URL keeps every link inside this WebView, and a null
        // URL is loaded as an empty string.
        view?.loadUrl(url.orEmpty())
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.i("onPageStarted", url ?: "")
        handleLoading.invoke(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.i("onPageFinished", url ?: "")
        // Loading is reported false both here and in onPageCommitVisible, so handleLoading can
        // receive false twice for one page.
        handleLoading.invoke(false)
        // A listed host matches the URL's own host or a subdomain of it, and only the first
        // matching branch runs. A URL that matches none runs no script.
        val host = url?.let { Uri.parse(it).host }.orEmpty()
        fun isHost(name: String) = host == name || host.endsWith(".$name")
        when {
            isHost("upigateway.com") -> {
                val js = "(function() { \n" +
                        "    var element = document.getElementsByClassName('qr_code_img')[0]; \n" +
                        "    if (element) { \n" +
                        "        return element.src; \n" +
                        "    } else { \n" +
                        "        return null; \n" +
                        "    } \n" +
                        "})()"

                // evaluateJavascript returns its result JSON-encoded, so a found source arrives as
                // a quoted string and a missing element arrives as the text null, not as a Kotlin
                // null.
                binding.webView.evaluateJavascript(js) { s ->
                    callPaymentIntent.invoke(s, "upigateway")
                }
            }

            isHost("qrstuff.me") -> {
                val js = "(function() { \n" +
                        "    var element = document.getElementsByClassName('qr_code_img')[0]; \n" +
                        "    if (element) { \n" +
                        "        return element.src; \n" +
                        "    } else { \n" +
                        "        return null; \n" +
                        "    } \n" +
                        "})()"

                binding.webView.evaluateJavascript(js) { s ->
                    callPaymentIntent.invoke(s,"qrstuff")
                }
            }
            isHost("allapi.in") -> {
                val js = "(function() { \n" +
                        "    var element = document.getElementsByClassName('qr_code_img')[0]; \n" +
                        "    if (element) { \n" +
                        "        return element.src; \n" +
                        "    } else { \n" +
                        "        return null; \n" +
                        "    } \n" +
                        "})()"

                binding.webView.evaluateJavascript(js) { s ->
                    callPaymentIntent.invoke(s,"allapi")
                }
            }
            // Unlike the other branches, this one takes the first img element on the page whatever
            // its class.
            isHost("tezindia.in") -> {
                val js = "(function() { \n" +
                        "    var element = document.getElementsByTagName('img')[0];\n" +
                        "    if (element) { \n" +
                        "        return element.src; \n" +
                        "    } else { \n" +
                        "        return null; \n" +
                        "    } \n" +
                        "})()"

                binding.webView.evaluateJavascript(js) { s ->
                    callPaymentIntent.invoke(s,"tezindia")
                }
            }
            // This host's page is read by element id rather than by class name.
            isHost("tezgateway.com") -> {
                val js = "(function() { \n" +
                        "    var element = document.getElementById('qrCode'); \n" +
                        "    if (element) { \n" +
                        "        return element.src; \n" +
                        "    } else { \n" +
                        "        return null; \n" +
                        "    } \n" +
                        "})()"

                binding.webView.evaluateJavascript(js) { s ->
                    callPaymentIntent.invoke(s,"tezgateway")
                }
            }
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Log.i("onPageCommitVisible", url ?: "")
        // Hides the loading state as soon as the new page first becomes visible, which can happen
        // before onPageFinished.
        handleLoading.invoke(false)
    }
}

/*
 * Stateless helpers used across the OTP flow: hiding the soft keyboard, chunked verbose logging,
 * Base64 decoding, reading WebView cookies into a header-style string, building the cancel dialog,
 * loading the app icon, sending device analytics, checking connectivity, tinting buttons and
 * starting the animated loader. Each function works only on its arguments and platform services,
 * so they can be called in any order.
 */
package com.payu.otpassist.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.payu.otpassist.R
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import java.lang.ref.WeakReference
import org.json.JSONObject

object OtpAssistUtils {
    fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Synchronized so chunks of long messages logged from different threads do not interleave.
     * Output appears only when the PAYU tag is loggable at VERBOSE, and longer text is split
     * recursively into 4000-character pieces: a 9500-character message logs 4000, 4000 and 1500
     * characters.
     */
    @Synchronized
    fun logLongMessage(message: String) {
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            if (message.length > 4000) {
                Log.v("PAYU", message.substring(0, 4000));
                logLongMessage(message.substring(4000));
            } else {
                Log.v("PAYU", message);
            }
        }
    }

    /**
     * Returns null instead of throwing when the input is not valid Base64; the decoded bytes
     * become a String read as UTF-8.
     */
    fun decodeBase64(encodedString: String?): String? {
        try {
            val valueDecoded = Base64.decode(encodedString, Base64.DEFAULT)
            return String(valueDecoded)
        } catch (illegalArgumentError: java.lang.IllegalArgumentException) {
            return null
        }
    }

    /**
     * Rebuilds the CookieManager cookie header for the URL as name=value pairs joined by
     * semicolons. Each pair is split at its first equals sign only, so "a=1; c=x=y" stays "a=1;
     * c=x=y", a pair without one is kept as it is, and the leading space of the second name
     * survives.
     */
    fun getCookies(application: Application?, url: String?): String {
        var cookieString: String = ""
        var cookie: String?
        try {
            cookie = CookieManager.getInstance().getCookie(url)
            if (cookie != null) {
                val cookieArray = cookie.split(";".toRegex()).toTypedArray()
                for (keyvalue in cookieArray) {
                    val cookieKeyValue = keyvalue.split("=".toRegex(), 2).toTypedArray()
                    cookieString += cookieKeyValue[0] + (cookieKeyValue.getOrNull(1)?.let { "=$it" } ?: "") + ";"
                }
            }
            // Removes the single trailing semicolon added after the last pair.
            if (cookieString.isNotEmpty()) {
                cookieString = cookieString.substring(0, cookieString.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return cookieString
    }

    /**
     * Message and buttons are applied only when a listener is given; without one the builder
     * carries just the dialog theme. Both buttons share the one listener, which tells them apart
     * by its which argument.
     */
    fun buildCancelDialog(
        activity: FragmentActivity?,
        onClickListener: DialogInterface.OnClickListener?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        message: String?
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity, R.style.PayU_Otp_Acs_Cancel_Dialog)
        if (onClickListener != null) {
            if (message != null) {
                builder.setMessage(message)
            }
            if (positiveButtonText != null) {
                builder.setPositiveButton(positiveButtonText, onClickListener)
            }
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText, onClickListener)
            }
        }

        return builder
    }

    /**
     * Loads the launcher icon from the app's own resources at extra-extra-extra-high density. It
     * throws NameNotFoundException if the package cannot be resolved, and the !! turns a missing
     * drawable into a NullPointerException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIcon(context: Context): Drawable {
        val ai: ApplicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val resources = context.packageManager.getResourcesForApplication(ai)
        val drawable = resources.getDrawableForDensity(ai.icon, DisplayMetrics.DENSITY_XXXHIGH,null)
        return drawable!!
    }

    /**
     * Nothing is sent when application is null. Transaction, merchant and device details are
     * collected into one JSON object and logged through the PayU device analytics class obtained
     * from AnalyticsFactory. Any exception while building or sending it is printed and swallowed.
     */
    fun sendDeviceAnalytics(merchantKey: String?, application: Application?, txnId: String?) {
        val weakApplication = WeakReference(application)
        if (application != null) {
            var meta: JSONObject = JSONObject()
            try {
                meta.put("txnid",txnId)
                meta.put("merchant_key", merchantKey)
                meta.put("os_version", "" + Build.VERSION.SDK_INT)                    //Device info.
                meta.put("device_manufacturer", Build.MANUFACTURER)                 //Device Manufacturer
                meta.put("device_model", Build.MODEL)
                meta.put("otp_assist_sdk_version", "1.6.7")
                meta.put("package_name", weakApplication.get()!!.packageName)

                val mContext = weakApplication.get()!!.applicationContext
                val analytics = AnalyticsFactory(mContext)
                    .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics
                analytics.log(meta.toString())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * Having no active network or no capabilities gives false. Whether the network can actually
     * reach a server is not checked.
     */
    fun isNetworkAvailable(context: Application): Boolean { //checking network connectivity
        val connectivityManager =
            context.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val connectionResponse = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            connectionResponse.hasTransport(TRANSPORT_WIFI) -> true
            connectionResponse.hasTransport(TRANSPORT_CELLULAR) -> true
            connectionResponse.hasTransport(TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * The tint is applied only when both arguments are non-null and the button already has a
     * background. tintList is a single colour int wrapped into a ColorStateList.
     */
    fun setButtonTint(button: Button?, tintList: Int?) {
        if(tintList != null) {
            if(button != null) {
                val prevBackground = button.background
                if(prevBackground != null) {
                    button.backgroundTintList = ColorStateList.valueOf(tintList)
                }
            }
        }
    }

    /**
     * The drawable is set on the image view even when creation returns null; only a non-null one
     * gets the LoaderAnimationCallback and is started.
     */
    fun showLoader(ivProgress: AppCompatImageView,context: Context) {
        val drawAVD = AnimatedVectorDrawableCompat.create(context, R.drawable.payu_loader)
        ivProgress.setImageDrawable(drawAVD)
        if (drawAVD != null) {
            drawAVD.registerAnimationCallback(LoaderAnimationCallback(drawAVD))
            drawAVD.start()
        }
    }
}

/*
 * Base of every screen: lays out the shared frame (pull-to-refresh around a detail container, and a
 * loader), and offers the helpers the screens share: loading, error, alert and toast display,
 * navigation with slide animations, support and WhatsApp contact, field errors, keyboard hiding
 * and sharing a picture of a view.
 */
package com.ri.rechargeportal.presentation.base

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityBaseBinding
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileOutputStream

open class BaseActivity : AppCompatActivity() {

    /**
     * The getter gets its own JVM name because its default name would clash with getBaseBinding
     * below. The binding inflates lazily on first use, which onCreate forces by setting it as the
     * content view.
     */
    @get:JvmName("baseBindingOf")
    val baseBinding: ActivityBaseBinding by lazy { ActivityBaseBinding.inflate(layoutInflater) }

    /**
     * Hands callers the same lazily inflated binding as the property.
     */
    fun getBaseBinding(): ActivityBaseBinding = baseBinding

    val preferenceHelper: PreferenceHelper by inject()

    /**
     * Holds the last error dialog so showErrorDialog can tell whether that message is still on
     * screen.
     */
    private var errorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SimpleScreenActivity inflates its layout into this root's detailContainer, so subclasses
        // must call super.onCreate before touching views.
        setContentView(baseBinding.root)
    }

    fun handleLoading(loading: Boolean) {
        if (loading) baseBinding.progressBar.visible() else baseBinding.progressBar.hide()
    }

    /**
     * Shows a non-empty error in a dialog; the same message is not stacked while its dialog shows.
     */
    fun showErrorDialog(error: String?) {
        // Null or empty errors are ignored, so observers can pass the idle state's null error on
        // every update. A finishing activity gets no dialog.
        if (error.isNullOrEmpty() || isFinishing) return
        // A dialog showing "Timeout" blocks a second "Timeout". A different message, or the same
        // one after dismissal, opens a new dialog.
        if (errorDialog?.isShowing == true && errorDialog?.tag == error) return
        errorDialog = AlertDialog.Builder(this).setTitle("Error").setMessage(error)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.create().also { it.tag = error; it.show() }
    }

    /**
     * The message is kept as the dialog window's decor view tag; a missing window or a non-string
     * tag reads as null.
     */
    private var AlertDialog.tag: String?
        get() = window?.decorView?.tag as? String
        set(value) { window?.decorView?.tag = value }

    fun showAlertDialog(title: String, message: String, negative: String, positive: String) {
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { dialog, _ -> dialog.dismiss() }
        // An empty negative label leaves only the positive button, as in openSupportDialog.
        if (negative.isNotEmpty()) builder.setNegativeButton(negative) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    fun showToastMessage(message: String?) {
        Toast.makeText(this, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the class of the passed instance is used, and a fresh activity of that class is
     * started; DashboardActivity overrides this.
     */
    open fun handleRedirection(activity: Activity) {
        startActivity(Intent(this, activity::class.java))
    }

    /**
     * Starts the target with the pop animations and finishes this screen, so it drops out of the
     * back stack.
     */
    fun handleAnimationBack(activity: Activity) {
        startActivity(
            Intent(this, activity::class.java),
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.pop_enter, R.anim.pop_exit).toBundle()
        )
        finish()
    }

    fun handleFinishAnimationWithBack(activity: Activity) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing target in the task forward and closes the
        // screens above it; this one then finishes too.
        startActivity(
            Intent(this, activity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.pop_enter, R.anim.pop_exit).toBundle()
        )
        finish()
    }

    fun openSupportDialog() {
        // With no stored support contact the dialog shows "-".
        showAlertDialog(getString(R.string.app_name), "Support: ${preferenceHelper.storedSupportContact ?: "-"}", "", "OK")
    }

    fun onClickWhatsApp() {
        val number = preferenceHelper.storedSupportContact
        if (number.isNullOrEmpty()) {
            showToastMessage(getString(R.string.WhatsApp_number_not_available))
            return
        }
        // Tries the regular WhatsApp package first, then the business one. The first that opens
        // returns, and the not-installed toast appears only when both throw.
        for (pkg in listOf("com.whatsapp", "com.whatsapp.w4b")) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")).setPackage(pkg))
                return
            } catch (_: ActivityNotFoundException) {
            }
        }
        showToastMessage(getString(R.string.WhatsApp_not_installed))
    }

    /**
     * Member extensions can't be called like plain functions from Java, so this wrapper exposes
     * the same behaviour.
     */
    fun setTextInputError(layout: TextInputLayout, message: Int?) = layout.setTextInputError(message)

    /**
     * The wrapper above and this extension would share a JVM signature, (TextInputLayout,
     * Integer), so this one gets its own name.
     */
    @JvmName("setLayoutError")
    fun TextInputLayout.setTextInputError(message: Int?) {
        // A null id clears the error and its reserved space; any other value is looked up as a
        // string resource.
        error = message?.let { getString(it) }
        isErrorEnabled = message != null
    }

    fun clearErrorOnTextChange(editText: EditText, layout: TextInputLayout) = editText.clearErrorOnTextChange(layout)

    @JvmName("clearEditTextError")
    fun EditText.clearErrorOnTextChange(layout: TextInputLayout) {
        // Each call adds another watcher. Any edit clears the layout's error.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                layout.error = null
                layout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from.
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * This method never resets the refresh indicator, so onRefresh is responsible for stopping it.
     */
    fun initSwipeToRefreshFeature(onRefresh: () -> Unit) {
        baseBinding.swipeToRefresh.isEnabled = true
        baseBinding.swipeToRefresh.setOnRefreshListener { onRefresh() }
    }

    /**
     * Draws the view into a JPEG in the cache and offers it to any app that takes images.
     */
    fun shareCurrentScreen(view: View) {
        try {
            // createBitmap throws for a view with zero width or height, for example before layout;
            // the catch below turns that into the failure toast.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Files go to cacheDir/screenshots with a millisecond timestamp, so repeated shares
            // write separate files. mkdirs leaves an existing folder alone.
            val file = File(File(cacheDir, "screenshots/").apply { mkdirs() }, "screenshot_${System.currentTimeMillis()}.jpeg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // The authority is the package name plus ".provider" and must match a FileProvider the
            // app declares for this cache folder.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            // The read grant lets the chosen app open the content uri without file access of its
            // own.
            val shareIntent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_via)))
        } catch (e: Exception) {
            e.printStackTrace()
            showToastMessage(getString(R.string.Failed_to_share_screenshot))
        }
    }
}

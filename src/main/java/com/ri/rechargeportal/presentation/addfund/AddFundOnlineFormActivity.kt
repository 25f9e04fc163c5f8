/*
 * Collects a wallet top-up request (balance type, payment mode and amount) and sends it down one
 * of many payment paths. The gateway settings in the launching intent's "gateway_data" extra
 * decide which buttons, payment modes, preset amounts and bonus slabs appear. Each amount edit or
 * mode pick re-runs a UPI ₹2000 range check and redraws a charges, bonus and receivable preview. A
 * button press validates the form and calls the view model's onFundActionClick with a
 * button tag; the view model answers with a Route that handleAddFundData maps to a gateway SDK, an
 * in-app WebView that extracts a QR image, a share into a UPI app, or the status screen. Most
 * paths end in openTransactionStatusScreen, which finishes this activity.
 */
package com.ri.rechargeportal.presentation.addfund

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.set
import androidx.core.view.isVisible
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment
import com.caverock.androidsvg.SVG
import com.easebuzz.payment.kit.PWECouponsActivity
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.open.open_web_sdk.OpenPayment
import com.open.open_web_sdk.listener.PaymentStatusListener
import com.open.open_web_sdk.model.TransactionDetails
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.checkoutpro.utils.PayUCheckoutProConstants
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.PhonePeInitException
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment
import com.razorpay.Checkout
import com.ri.rechargeportal.R
import com.ri.rechargeportal.b2cModule.presentation.profile.activity.KYCVerificationDetailsActivity
import com.ri.rechargeportal.databinding.ActivityAddFundOnlineFormBinding
import com.ri.rechargeportal.databinding.PhonePeUseInstarctionDialogLayoutBinding
import com.ri.rechargeportal.domain.addfund.model.AllowedMethodData
import com.ri.rechargeportal.domain.addfund.model.BonusData
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.presentation.addfund.adapter.AmountAdapter
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.invisible
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.profile.newUI.EditProfileDetailsActivity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is also the Cashfree checkout callback (onPaymentVerify, onPaymentFailure) and the
 * OpenPayment status listener (onError, onTransactionCompleted), so those SDKs report straight
 * back into it. The Cashfree callback is attached in onCreate, and the OpenPayment listener is
 * attached in redirectToZwitchPayScreen.
 */
@Suppress("OVERRIDE_DEPRECATION")
class AddFundOnlineFormActivity : BaseActivity(), CFCheckoutResponseCallback,
    PaymentStatusListener {
    /**
     * Inflated in onCreate and added to the base layout's detail container. Every view access
     * below assumes onCreate has already run.
     */
    private lateinit var binding: ActivityAddFundOnlineFormBinding
    /**
     * Emits uiState (loading and error) and addFundUiState (field errors and the next Route);
     * onCreate observes both.
     */
    private val viewModel: AddFundOnlineActivityViewModel by viewModel()
    /**
     * Assigned by registerPhonePeLauncher during onCreate. redirectToPhonePePaymentScreen launches
     * it, so no PhonePe SDK payment can start before onCreate has finished that registration.
     */
    private lateinit var phonePeLauncher: ActivityResultLauncher<Intent>

    // Dropdown data
    private var paymentMode = ""
    /**
     * Refilled each time the balance-type popup opens, so the popup's click listener indexes the
     * same list it is showing.
     */
    private lateinit var balanceTypes: List<String>

    // payment Gateway data
    private var selectedAllowedMethod: AllowedMethodData? = null
    /**
     * Allowed payment methods taken from the gateway settings. When this is null or empty,
     * handleUpiAmountAndModeLogic skips every UPI check and reports the amount as valid.
     */
    private var paymentList: List<AllowedMethodData>? = null
    /**
     * Bonus percentages for each balance type and amount slab. The preview counts any missing
     * value as 0.
     */
    private var bonus: BonusData? = null

    // Adapter
    private val amountAdapter: AmountAdapter by lazy {
        // A tapped preset amount is written into the amount field, which fires its TextWatcher
        // (mode auto-switch and preview); the amount error is then cleared.
        AmountAdapter { amount ->
            binding.etAmount.setText(amount)
            binding.textInputLayoutAmount.error = null
            binding.textInputLayoutAmount.isErrorEnabled = false
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, because result
     * launchers cannot be registered after that point. It serves the Google Pay share, the
     * custom-tab page and the Easebuzz checkout; a RESULT_OK return only turns the loader off.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                handleLoading(false)
            }
        }

    /**
     * The setup order matters. The binding must exist before the observers and listeners touch
     * views. The PhonePe launcher has to be registered here, while the activity is still being
     * created. init runs after initClickListeners, so any amount it presets passes through the
     * amount TextWatcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFundOnlineFormBinding.inflate(layoutInflater)
        // The form view goes into the base activity's container rather than being set as the
        // content view, so the base header area and dialogs stay around it.
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false
        viewModel.uiState.observe(this, ::handleUiState)
        viewModel.addFundUiState.observe(this, ::handleAddFundUiState)
        try {
            // Makes this activity the receiver of Cashfree checkout results before
            // doUPIIntentCheckoutPayment can start a Cashfree payment; a CFException here is only
            // printed.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        } catch (e: CFException) {
            e.printStackTrace()
        }
        initHeader()
        initClickListeners()
        registerPhonePeLauncher()
        init()
        handleTextChangeUI()

        // System back follows the same rule as the header back arrow. If the "trackClick" extra is
        // missing or true, it returns to AddFundOnlineActivity; otherwise it goes to the
        // dashboard.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val isTrackClick = intent.getBooleanExtra("trackClick", true)
                if (isTrackClick) handleAnimationBack(AddFundOnlineActivity()) else handleAnimationBack(
                    DashboardActivity()
                )
            }
        })
    }

    /**
     * The loading flag is applied first on every emission. An error that contains the localized
     * eKYC prompt opens the KYC dialog; any other value, including null, goes to showErrorDialog.
     */
    private fun handleUiState(uiState: AddFundOnlineActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        if (uiState.error?.contains(getString(R.string.please_complete_your_eKYC_process)) == true) {
            openKYCVerifyDialog(uiState.error)
        } else {
            showErrorDialog(uiState.error)
        }
    }

    /**
     * Shows the error text in a cancelable dialog with a transparent window. The KYC button picks
     * its target from the stored QKYC reference: exactly "Yes" opens the KYC details screen,
     * anything else opens profile editing. OK only dismisses the dialog.
     */
    private fun openKYCVerifyDialog(error: String?) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.kyc_verify_dialog_layout, null)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // Transparent background
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //-- Bind Views
        val tvMessage = dialogView.findViewById<AppCompatTextView>(R.id.tvSuccessMessage)
        tvMessage.text = error

        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        btnOk.setOnClickListener { dialog.dismiss() }

        val btnKYC = dialogView.findViewById<MaterialButton>(R.id.btnKYC)
        btnKYC.setOnClickListener {
            dialog.dismiss()
            if (preferenceHelper.storedQKYCRef == "Yes") {
                handleRedirection(KYCVerificationDetailsActivity())
            } else {
                handleRedirection(EditProfileDetailsActivity())
            }
        }
        dialog.show()
    }

    /**
     * Field errors are applied before routing, so validation messages show even when the state
     * carries no route.
     */
    private fun handleAddFundUiState(uiState: AddFundOnlineActivityViewModel.AddFundUiState) {
        handleAllFieldErrors(uiState)
        handleAddFundData(uiState.route)
    }

    /**
     * Dispatches the view model's route. The seven SDK routes (CashFree, PayTM, PayU, PhonePePG,
     * RazorPay, Zwitch, EaseBuzz) open the status screen first and then start their SDK. Because
     * finish() only schedules the end of this activity, the SDK call on the next line still runs
     * with it as context. ICICI only opens the status screen. PlanConnect, RIPlan and Other go to
     * handleAddFundPaymentGateways with the button tag that started the request.
     */
    private fun handleAddFundData(route: AddFundOnlineActivityViewModel.Route?) {
        route?.let {
            when (it) {
                is AddFundOnlineActivityViewModel.Route.CashFree -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    doUPIIntentCheckoutPayment(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.PayTM -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    startPaytmTransaction(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.PayU -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    initiatePayUPayment(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.PhonePePG -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    redirectToPhonePePaymentScreen(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.RazorPay -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    redirectToRazorPayScreen(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.Zwitch -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    redirectToZwitchPayScreen(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.EaseBuzz -> {
                    openTransactionStatusScreen(it.generatedData, "", "")
                    redirectToEaseBuzzPaymentScreen(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.ICICI -> {
                    initiateICICIPayment(it.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.PlanConnect -> {
                    handleAddFundPaymentGateways(it.generatedData, it.btnType)
                }

                is AddFundOnlineActivityViewModel.Route.RIPlan -> {
                    handleAddFundPaymentGateways(it.generatedData, it.btnType)
                }

                is AddFundOnlineActivityViewModel.Route.Other -> {
                    handleAddFundPaymentGateways(it.generatedData, it.btnType)
                }
            }
            // Runs once after whichever branch handled the route, and only when a route was
            // present.
            viewModel.onRouted()
        }
    }

    /**
     * Checks by package name. getApplicationInfo throws NameNotFoundException when the package is
     * not visible to this app, and that case returns false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Decodes a base64 image into a fresh cache file for the callers that do not use the UPI
     * cleaner. Before decoding it removes surrounding quotes, any prefix matched by the data-URI
     * regex, escaped and real newlines, and backslashes. Base64.decode throws
     * IllegalArgumentException on input it cannot read, and each caller catches it. SVG input is
     * turned into PNG by svgToPNG; other bytes are written as they are.
     */
    private fun base64ToTempFileFromAllAPI(imageSrc: String, fileName: String = "qr_sample"): File {
        val isSvg = imageSrc.contains("data:image/svg")
        val cleanedBase64 =
            imageSrc.replace("^\"|\"$".toRegex(), "").replace("data:image/\\w+(\\+xml)?;base64,".toRegex(), "")
                .replace("\\n", "").replace("\n", "").replace("\\", "").trim()

        val decodedBytes = Base64.decode(cleanedBase64, Base64.DEFAULT)
        // createTempFile puts a unique number between the prefix and the ".png" suffix, so
        // repeated QR requests never overwrite each other in the cache directory.
        val tempFile = File.createTempFile(fileName, ".png", cacheDir)
        svgToPNG(isSvg, decodedBytes, tempFile)
        return tempFile
    }

    /**
     * Used when the WebView reports the image came from "upigateway" or "qrstuff". It keeps
     * everything after the first "base64," (or the whole string when that marker is absent), drops
     * every character outside the base64 alphabet and restores padding before decoding. The temp
     * file is created before decoding, so it already exists even if decoding throws.
     */
    private fun base64ToTempFileFromUPI(imageSrc: String, fileName: String = "qr_sample"): File {
        val isSvg = imageSrc.startsWith("data:image/svg")
        val tempFile = File.createTempFile(fileName, ".png", cacheDir)

        // Step 1: Extract base64 portion
        val base64Data = imageSrc.substringAfter("base64,", imageSrc)

        // Step 2: Clean invalid characters & whitespace
        val cleaned = base64Data
            .replace("[\\r\\n\\t\\s]".toRegex(), "")   // remove spaces/newlines
            .replace("[^A-Za-z0-9+/=]".toRegex(), "")  // remove invalid chars
            .trim()

        // Step 3: Auto-fix missing padding
        val paddingNeeded = (4 - cleaned.length % 4) % 4
        // Padding example: 10 cleaned characters give (4 - 10 % 4) % 4 = 2, so "==" is appended;
        // 12 characters give (4 - 0) % 4 = 0, so nothing is added.
        val fixed = cleaned + "=".repeat(paddingNeeded)

        Log.d("Base64Fix", "Clean length=${fixed.length}, endsWith=${fixed.takeLast(10)}")

        // Step 4: Decode safely
        val decodedBytes = try {
            Base64.decode(fixed, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("Base64Fix", "Primary decode failed: ${e.message}")
            // As fallback, try removing any non-alphanumeric chars except + / =
            val strictClean = fixed.filter { it.isLetterOrDigit() || it in "+/=" }
            val strictFixed = strictClean + "=".repeat((4 - strictClean.length % 4) % 4)
            Base64.decode(strictFixed, Base64.DEFAULT)
        }

        // SVG handling
        svgToPNG(isSvg, decodedBytes, tempFile)

        Log.d("Base64Fix", "Temp file created: ${tempFile.absolutePath}")

        return tempFile
    }

    /**
     * Writes the decoded bytes to the temp file. For SVG, the bytes are read as UTF-8 text, drawn
     * onto an ARGB bitmap the size of the document and saved as PNG at quality 100. Any failure
     * there is rethrown as IllegalArgumentException, so callers catch a single exception type.
     * Bytes that are not SVG are written unchanged, whatever their format, even though the file
     * name ends in .png.
     */
    private fun svgToPNG(isSvg: Boolean, decodedBytes: ByteArray, tempFile: File) {
        if (isSvg) {
            try {
                val svgString = String(decodedBytes, Charsets.UTF_8)
                val svg = SVG.getFromString(svgString)
                // A dimension that is missing or not positive falls back to 512. For example, a
                // document reporting width -1 and height 300 becomes a 512 x 300 bitmap.
                val svgWidth = svg.documentWidth.takeIf { it > 0 } ?: 512f
                val svgHeight = svg.documentHeight.takeIf { it > 0 } ?: 512f
                val bitmap =
                    Bitmap.createBitmap(svgWidth.toInt(), svgHeight.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                svg.renderToCanvas(canvas)
                FileOutputStream(tempFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("SVG decode failed: ${e.message}")
            }
        } else {
            FileOutputStream(tempFile).use { it.write(decodedBytes) }
        }
    }

    /**
     * Last step of the image paths. For "PhonePe" the uri is ignored: the QR is already in the
     * gallery, so the method only stops the loader and opens the status screen tagged
     * "FromPhonePe". For "GPay" it sends the image to the given package with ACTION_SEND through
     * shareLauncher, then opens the status screen.
     */
    private fun shareImageToUPI(
        uri: Uri?,
        upiPackage: String,
        source: String,
        generatedData: GenerateGatewayTransactionItem?
    ) {
        when (source) {
            "PhonePe" -> {
                handleLoading(false)
                openTransactionStatusScreen(generatedData, "FromPhonePe", "")
            }

            "GPay" -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.setPackage(upiPackage)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving UPI app open the shared content URI for reading, which it
                // could not do with this app's permissions alone.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareLauncher.launch(shareIntent)
                handleLoading(false)
                openTransactionStatusScreen(generatedData, "", "")
            }
        }
    }

    /**
     * PhonePe button path, tried in order. A non-empty phonepeUrl UPI string is drawn as a QR,
     * stamped with the amount and saved to the gallery, for the user to scan from inside PhonePe.
     * Otherwise a QR image source longer than 50 characters goes to callPaymentIntent. Anything
     * else opens the gateway URL in the WebView to find a QR image there.
     */
    private fun handlePhonePeGateway(generatedData: GenerateGatewayTransactionItem?) {
        val upiQRImageSrc = generatedData?.upiQRImage
        val url = generatedData?.url
        val qrData = generatedData?.phonepeUrl // UPI string rendered as a QR code

        when {
            !qrData.isNullOrEmpty() -> {
                val qrBitmap = generateQRCodeBitmap(qrData)
                val amount = binding.etAmount.text.toString()

                val previewBitmap = generateQRPreviewBitmap(qrBitmap, amount)

                saveBitmapToGallery(previewBitmap)

                // Passes a null uri because the PhonePe branch of shareImageToUPI shares nothing;
                // it only stops the loader and opens the status screen.
                shareImageToUPI(null, "com.phonepe.app", "PhonePe", generatedData)
            }

            !upiQRImageSrc.isNullOrEmpty() && upiQRImageSrc.length > 50 -> {
                callPaymentIntent(upiQRImageSrc, "", "PhonePe", "", generatedData)
            }

            else -> {
                manageWebview(url, "PhonePe", generatedData)
            }
        }
    }

    /**
     * Paytm button path. A paytmUrl longer than 10 characters is treated as a UPI string
     * ("Direct"). Anything shorter or missing opens the WebView, and the QR image it extracts
     * later reaches callPaymentIntent with source "Paytm".
     */
    private fun handlePaytmGateway(generatedData: GenerateGatewayTransactionItem?) {
        // Get data from your backend response
        val paytmUrl = generatedData?.paytmUrl   // direct UPI string or QR image base64
        val url = generatedData?.url          // fallback WebView URL

        when {
            // ✅ Case 1: Direct UPI string (e.g., upi://pay?...)
            !paytmUrl.isNullOrEmpty() && paytmUrl.length > 10 -> {
                callPaymentIntent(paytmUrl, "Direct", "Paytm", "", generatedData)
            }

            // ✅ Case 2: Fallback WebView
            else -> {
                manageWebview(url, "Paytm", generatedData)
            }
        }
    }

    // Converts a UPI payment string into a Paytm deep link
    private fun convertUPIToPaytm(upiString: String): String {
        if (upiString.isBlank()) return ""

        // Replace UPI intent base with Paytm
        var modified = upiString.replaceFirst("upi://pay", "paytmmp://cash_wallet")

        // Add required Paytm params
        if (!modified.contains("&mc=")) modified += "&mc=4722"          // Merchant category code (can be static)
        if (!modified.contains("&cu=")) modified += "&cu=INR"           // Currency unit
        if (!modified.contains("&featuretype=")) modified += "&featuretype=money_transfer"  // Transaction type

        return modified
    }

    /**
     * Reads a QR back out of a bitmap with ZXing. All pixels feed an RGB luminance source,
     * HybridBinarizer converts it to black and white, and MultiFormatReader returns the decoded
     * text. Any failure, including finding no code, returns null instead of throwing.
     */
    private fun decodeQRToUPI(bitmap: Bitmap): String? {
        return try {
            // One int per pixel, so a 600 x 700 preview needs an array of 420,000 ints.
            val intArray = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            val reader = MultiFormatReader()
            reader.decode(binaryBitmap).text
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Turns a QR payload into a hand-off to a UPI app, chosen by source ("Paytm", "PhonePe",
     * "GPay" or "QR"). With ref "Direct", imageSRC is a UPI string; otherwise it is a base64
     * image. from "upigateway" or "qrstuff" picks base64ToTempFileFromUPI, and any other value
     * picks base64ToTempFileFromAllAPI. The caller leaves the loader on, so each branch turns it
     * off on its own exits.
     */
    private fun callPaymentIntent(
        imageSRC: String,
        ref: String,
        source: String,
        from: String,
        generatedData: GenerateGatewayTransactionItem?
    ) {
        when (source) {
            "Paytm" -> {
                // Guards the Paytm branch: an empty source, or one containing the text "null",
                // shows a toast and stops the loader instead.
                if (imageSRC.isNotEmpty() && !imageSRC.contains("null")) {
                    try {
                        if (ref == "Direct") {
                            val upiString = imageSRC // Backend gives UPI string

                            if (upiString.isNotEmpty()) {
                                // 1️⃣ Generate QR from UPI string
                                val qrBitmap = generateQRCodeBitmap(upiString)
                                // The amount stamped on the QR is the field's raw text, not the
                                // receivable amount shown in the preview lines.
                                val amount = binding.etAmount.text.toString()

                                // 2️⃣ Preview/save QR
                                val previewBitmap = generateQRPreviewBitmap(qrBitmap, amount)
                                saveBitmapToGallery(previewBitmap)

                                // 3️⃣ Open Paytm with the converted UPI string
                                val paytmUPI = convertUPIToPaytm(upiString) // convert for Paytm
                                val paytmIntent = Intent(Intent.ACTION_VIEW, Uri.parse(paytmUPI))
                                paytmIntent.setPackage("net.one97.paytm")
                                // NEW_TASK starts Paytm in its own task instead of stacking it on
                                // this activity's task.
                                paytmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                // resolveActivity returns null when no installed Paytm component
                                // handles the link. An error dialog is then shown instead, and the
                                // status screen is not opened.
                                if (paytmIntent.resolveActivity(packageManager) != null) {
                                    startActivity(paytmIntent)
                                    handleLoading(false)
                                    openTransactionStatusScreen(generatedData, "", "")
                                } else {
                                    handleLoading(false)
                                    showErrorDialog(getString(R.string.Paytm_app_is_not_installed))
                                }

                            } else {
                                handleLoading(false)
                                showToastMessage("Invalid UPI string!")
                            }
                        } else {
                            // --------- From QR image -------------

                            val tempFile =
                                if (from == "upigateway" || from == "qrstuff") {
                                    base64ToTempFileFromUPI(imageSRC)
                                } else {
                                    base64ToTempFileFromAllAPI(imageSRC)
                                }
                            val bitmap = BitmapFactory.decodeFile(tempFile.absolutePath)

                            // 2️⃣ Overlay with amount/timestamp
                            val amount = binding.etAmount.text.toString()
                            val previewBitmap = generateQRPreviewBitmap(bitmap, amount)

// 3️⃣ Save to MediaStore for public visibility
                            saveBitmapToGallery(previewBitmap)

// 4️⃣ Decode QR from preview bitmap
                            val upiString = decodeQRToUPI(previewBitmap) ?: ""

                            // The QR is decoded from the stamped preview, not the raw image, so
                            // the preview layout has to keep the QR readable. If decoding fails, a
                            // toast is shown and no app is opened.
                            if (upiString.isNotEmpty()) {
                                val paytmUPI = convertUPIToPaytm(upiString)
                                val paytmIntent = Intent(Intent.ACTION_VIEW, Uri.parse(paytmUPI))
                                paytmIntent.setPackage("net.one97.paytm")
                                paytmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                if (paytmIntent.resolveActivity(packageManager) != null) {
                                    startActivity(paytmIntent)
                                    handleLoading(false)
                                    openTransactionStatusScreen(generatedData, "", "")
                                } else {
                                    handleLoading(false)
                                    showErrorDialog(getString(R.string.Paytm_app_is_not_installed))
                                }
                            } else {
                                handleLoading(false)
                                showToastMessage("Failed to decode UPI QR!")
                            }
                        }
                    } catch (e: Exception) {
                        handleLoading(false)
                        showToastMessage(e.message)
                    }
                } else {
                    showToastMessage("Something went wrong")
                    handleLoading(false)
                }
            }

            "PhonePe" -> {
                // Returns early with a toast when PhonePe is not installed, before any image work.
                if (!isAppInstalled("com.phonepe.app")) {
                    handleLoading(false)
                    showToastMessage(getString(R.string.PhonePe_app_is_not_installed))
                    return
                }

                try {
                    val tempFile = if (from == "upigateway" || from == "qrstuff") {
                        base64ToTempFileFromUPI(imageSRC)
                    } else {
                        base64ToTempFileFromAllAPI(imageSRC)
                    }
                    val rawBitmap = BitmapFactory.decodeFile(tempFile.absolutePath)
                    val amount = binding.etAmount.text.toString()
                    val finalBitmap = generateQRPreviewBitmap(rawBitmap, amount)
                    // The gallery insert returns null when it fails, and the temp file is then
                    // offered through the "<package>.provider" FileProvider authority.
                    // getUriForFile throws IllegalArgumentException when no provider with that
                    // authority covers the file, and the catch below handles it.
                    val uri = saveBitmapToGallery(finalBitmap)
                    shareImageToUPI(uri ?: FileProvider.getUriForFile(
                        this,
                        "$packageName.provider",
                        tempFile
                    ), "com.phonepe.app", "PhonePe", generatedData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleLoading(false)
                    showToastMessage(e.message)
                }
            }

            "GPay" -> {
                // Same steps as PhonePe, but here shareImageToUPI actually sends the saved image
                // to Google Pay.
                if (!isAppInstalled("com.google.android.apps.nbu.paisa.user")) {
                    handleLoading(false)
                    showToastMessage("Google Pay is not installed!")
                    return
                }

                try {
                    val tempFile = if (from == "upigateway" || from == "qrstuff") {
                        base64ToTempFileFromUPI(imageSRC)
                    } else {
                        base64ToTempFileFromAllAPI(imageSRC)
                    }
                    val rawBitmap = BitmapFactory.decodeFile(tempFile.absolutePath)
                    val amount = binding.etAmount.text.toString()
                    val finalBitmap = generateQRPreviewBitmap(rawBitmap, amount)
                    val uri = saveBitmapToGallery(finalBitmap)
                    shareImageToUPI(uri ?: FileProvider.getUriForFile(
                        this,
                        "$packageName.provider",
                        tempFile
                    ), "com.google.android.apps.nbu.paisa.user", "GPay", generatedData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleLoading(false)
                    showToastMessage(e.message)
                }
            }

            "QR" -> {
                // QR-only path with no app hand-off: the decoded temp file's absolute path is
                // passed to the status screen as the qrBitmap extra.
                try {
                    val tempFile = if (from == "upigateway" || from == "qrstuff") {
                        base64ToTempFileFromUPI(imageSRC)
                    } else {
                        base64ToTempFileFromAllAPI(imageSRC)
                    }
                    handleLoading(false)
                    openTransactionStatusScreen(generatedData, "QR", tempFile.absolutePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleLoading(false)
                    showToastMessage(e.message)
                }
            }

        }
    }

    /**
     * Draws a detached view into a bitmap. Measuring with UNSPECIFIED on both axes lets the view
     * take its content's natural size, layout places it at the origin, and draw paints it into an
     * ARGB bitmap of exactly that size. A view that measures zero in either direction makes
     * createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // Measure the view to layout
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Create bitmap with view's size
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        // Draw the view into the bitmap
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Encodes text as a 512 x 512 QR with ZXing, painting each module pixel black or white in an
     * RGB_565 bitmap. If encoding throws, a 512 x 512 bitmap with no QR drawn is returned, so
     * callers always get a bitmap back.
     */
    private fun generateQRCodeBitmap(data: String): Bitmap {
        val size = 512
        return try {
            val bitMatrix = MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, size, size)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            bitmap
        } catch (
            e: Exception
        ) {
            e.printStackTrace()
            Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        }
    }

    /**
     * Builds the image that is saved or shared: the QR from layout_qr_preview, "Amount: ₹<amount>"
     * and a local-time stamp in day-month-year 24-hour form, all flattened by getBitmapFromView.
     * Because it is inflated with a null parent, the root element's XML layout params are not
     * applied.
     */
    private fun generateQRPreviewBitmap(qrBitmap: Bitmap, amount: String): Bitmap {
        val qrView = LayoutInflater.from(this).inflate(R.layout.layout_qr_preview, null)
        val ivQr = qrView.findViewById<AppCompatImageView>(R.id.ivQr)
        val tvAmount = qrView.findViewById<AppCompatTextView>(R.id.tvAmount)
        val tvTimestamp = qrView.findViewById<AppCompatTextView>(R.id.tvTimestamp)

        ivQr.setImageBitmap(qrBitmap)
        tvAmount.text = "Amount: ₹$amount"
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        tvTimestamp.text = "Generated At : ${sdf.format(Date())}"

        return getBitmapFromView(qrView)
    }

    /**
     * Inserts a PNG named with the current millisecond time into the shared Pictures/QRGenerated
     * collection and streams the bitmap into it. The returned content URI is null when the insert
     * fails, and callers fall back to a FileProvider URI in that case.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap): Uri? {
        val filename = "Generated_QR_${System.currentTimeMillis()}.png"
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/QRGenerated")
        }
        val uri = contentResolver.insert(collection, values)
        uri?.let {
            contentResolver.openOutputStream(it, "w")?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        }
        return uri
    }

    /**
     * QR button path. For the gateway names TezIndia, EkQR, RIPLAN and PlanConnect, a QR image
     * longer than 50 characters goes straight to callPaymentIntent with source "QR"; otherwise the
     * WebView looks for one. Any other gateway opens its URL in CustomChromeTabActivity and then
     * the status screen, but only when some browser offers custom tabs; otherwise the loader is
     * turned off.
     */
    private fun openTejIndiaPaymentGateway(generatedData: GenerateGatewayTransactionItem?) {
        val paymentGatewayType = generatedData?.gatewayName

        when (paymentGatewayType) {
            "TezIndia", "EkQR", "RIPLAN", "PlanConnect" -> {
                val upiQRImageSrc = generatedData?.upiQRImage
                val url = generatedData?.url

                if (!upiQRImageSrc.isNullOrEmpty() && upiQRImageSrc.length > 50) {
                    callPaymentIntent(upiQRImageSrc, "", "QR","",generatedData)
                } else {
                    manageWebview(url, "QR",generatedData)
                }
            }
            else -> {
                if (isCustomTabsSupported(this, generatedData?.url)) {
                    val intent = Intent(this, CustomChromeTabActivity::class.java)
                    val url: String? = generatedData?.url
                    intent.putExtra("extra_url", url)
                    // Goes through shareLauncher, so a RESULT_OK return from the custom-tab screen
                    // only turns the loader off.
                    shareLauncher.launch(intent)
                    handleLoading(false)
                    openTransactionStatusScreen(generatedData, "", "")
                } else {
                    handleLoading(false)
                }
            }
        }
    }

    /**
     * Loads the gateway URL in the WebView inside this layout, with JavaScript, DOM storage and
     * wide-viewport overview enabled. MyWebViewClient receives the loader toggle and the binding.
     * When it extracts an image source, it calls back with that source and an origin tag, and
     * those go to callPaymentIntent under the source given to this method.
     */
    private fun manageWebview(
        uri: String?,
        source: String,
        generatedData: GenerateGatewayTransactionItem?
    ) {
        handleLoading(true)
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }

        webView.webViewClient =
            MyWebViewClient(::handleLoading, binding) { imageSrc, from ->
                callPaymentIntent(imageSrc, "", source, from, generatedData)
            }
        webView.loadUrl(uri ?: "")
    }

    /**
     * Returns true when at least one app that handles ACTION_VIEW for the URL also provides the
     * custom-tabs service action. MATCH_ALL includes handlers that are not the default. A null URL
     * builds a VIEW intent with no data.
     */
    private fun isCustomTabsSupported(activity: Activity, url: String?): Boolean {
        val packageManager = activity.packageManager
        val urlUri = if (url != null) Uri.parse(url) else null
        val customTabsIntent = Intent(Intent.ACTION_VIEW, urlUri)
        val queryIntentActivities: List<ResolveInfo> = packageManager
            .queryIntentActivities(
                customTabsIntent,
                PackageManager.MATCH_ALL
            )
        for (resolveInfo in queryIntentActivities) {
            val serviceIntent = Intent()
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return true
            }
        }
        return false
    }

    /**
     * Starts PayU Checkout Pro in production with UPI as the only listed payment mode. The success
     * and failure URLs are the same callback path ending in the order ID. The transaction ID is
     * the order ID with "PGLIVE" removed, so "PGLIVE98765" becomes "98765". The result callbacks
     * only log; the status screen was already opened before this call.
     */
    private fun initiatePayUPayment(generatedData: GenerateGatewayTransactionItem) {
        val surl = "https://www.payments.example/Payu_gateway_callback/${generatedData.orderID}"
        val furl = "https://www.payments.example/Payu_gateway_callback/${generatedData.orderID}"

        val additionalParams = hashMapOf(
            "android_surl" to surl,
            "android_furl" to furl
        )
        val cleanedTransactionId = generatedData.orderID.toString().replace("PGLIVE", "")

        // Build payment parameters
        val payUParams =
            PayUPaymentParams.Builder().setAmount(generatedData.orderAmount).setIsProduction(true)
                .setKey(generatedData.clientCode).setTransactionId(cleanedTransactionId)
                .setPhone(generatedData.mobileNo.toString()).setProductInfo("Recharge TopUp")
                .setFirstName(generatedData.personName).setEmail(generatedData.email)
                .setUserCredential("").setAdditionalParams(additionalParams).setSurl(surl)
                .setFurl(furl).build()

        // Configure PayU checkout with UPI as the payment mode
        val payUCheckoutProConfig = PayUCheckoutProConfig().apply {
            val arrayList = arrayListOf<PaymentMode>()
            val upi = PaymentMode(PaymentType.UPI)
            arrayList.add(upi)
            setPaymentModesOrder(arrayList)
            merchantName = getString(R.string.app_name)
            showExitConfirmationOnCheckoutScreen = true
            autoSelectOtp = true
        }

        PayUCheckoutPro.open(this, payUParams, payUCheckoutProConfig, object : PayUCheckoutProListener {
            override fun onPaymentSuccess(response: Any) {
                Log.d("PayU", "Payment success")
            }

            override fun onPaymentFailure(response: Any) {
                Log.e("PayU", "Payment failure")
            }

            override fun onPaymentCancel(isTxnInitiated: Boolean) {
                Log.e("PayU", "Payment cancelled")
            }

            override fun onError(errorResponse: ErrorResponse) {
                Log.e("PayU", "Payment error: ${errorResponse.errorMessage}")
            }

            override fun setWebViewProperties(webView: WebView?, bank: Any?) {}

            // Answers each hash request by mapping the requested hash name to the checksum that
            // came with the generated transaction. A request without a hash name gets no reply.
            override fun generateHash(
                valueMap: HashMap<String, String?>,
                hashGenerationListener: PayUHashGenerationListener
            ) {
                // Hash is supplied with the generated transaction
                val hashName = valueMap[PayUCheckoutProConstants.CP_HASH_NAME]
                if (!hashName.isNullOrEmpty()) {
                    val dataMap: HashMap<String, String?> = hashMapOf(hashName to generatedData.checksum)
                    hashGenerationListener.onHashGenerated(dataMap)
                }
            }
        })
    }

    /**
     * ICICI uses no SDK here; opening the status screen is the whole flow.
     */
    private fun initiateICICIPayment(generatedData: GenerateGatewayTransactionItem) {
        openTransactionStatusScreen(generatedData, "", "")
    }

    /**
     * Launches the Easebuzz checkout activity in production mode, with the pay token as the access
     * key. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of stacking
     * a new one, and its result only turns the loader off through shareLauncher. Launch errors are
     * only printed.
     */
    private fun redirectToEaseBuzzPaymentScreen(generatedData: GenerateGatewayTransactionItem) {
        try {
            val easeBuzzIntent = Intent(this, PWECouponsActivity::class.java)
            easeBuzzIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            easeBuzzIntent.putExtra(
                "access_key", generatedData.payToken
            )
            easeBuzzIntent.putExtra("pay_mode", "production")
            shareLauncher.launch(easeBuzzIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the OpenPayment SDK in live mode, with payToken as the payment token and
     * gatewayPaymentId as the access key. String templates turn a null field into the text "null",
     * which is passed on as it is. Results return through this activity's onError and
     * onTransactionCompleted.
     */
    private fun redirectToZwitchPayScreen(generatedData: GenerateGatewayTransactionItem?) {
        val openPayment = OpenPayment.Builder().with(this)
            .setPaymentToken("${generatedData?.payToken}")
            .setEnvironment(OpenPayment.Environment.LIVE)
            .setAccessKey("${generatedData?.gatewayPaymentId}").build()
        openPayment.setPaymentStatusListener(this)
        openPayment.startPayment()
    }

    /**
     * Opens Razorpay checkout with payToken as the key ID and gatewayPaymentId as the order ID.
     * Card, netbanking and wallet are enabled, pay-later is disabled, and up to 4 retries are
     * allowed. Errors from building the options or opening the checkout are only printed.
     */
    private fun redirectToRazorPayScreen(generatedData: GenerateGatewayTransactionItem?) {
        try {
            val co = Checkout()
            co.setKeyID(generatedData?.payToken)
            co.setImage(R.drawable.logo)

            // Prepare options JSON
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.jpg")
            options.put("order_id", generatedData?.gatewayPaymentId)
            val colorInt = ContextCompat.getColor(this, R.color.science_blue)
            // Drops the alpha byte so the color prints as six hex digits: 0xFF1E88E5 and 0xFFFFFF
            // gives "#1e88e5".
            val hexColor = String.format("#%06x", colorInt and 0xFFFFFF)
            options.put("theme.color", hexColor)

            options.put("prefill.email", generatedData?.email)
            options.put("prefill.contact", generatedData?.mobileNo)

            val method = JSONObject()
            method.put("card", true)
            method.put("netbanking", true)
            method.put("wallet", true)
            method.put("paylater", false)
            options.put("method", method)

            val retry = JSONObject()
            retry.put("enabled", true)
            retry.put("max_count", 4)
            options.put("retry", retry)
            co.open(this, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a Paytm order from the order ID, gateway MID, pay token and amount, with the callback
     * URL carrying the order ID. App invoke lets the Paytm app take the payment when it is
     * installed; setShowPaymentUrl supplies the web page the SDK uses otherwise. Every transaction
     * callback only logs.
     */
    private fun startPaytmTransaction(generatedData: GenerateGatewayTransactionItem) {
        val processingURL =
            "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=${generatedData.orderID}"
        val paytmOrder = PaytmOrder(
            generatedData.orderID,
            generatedData.gatewayMID,
            generatedData.payToken,
            generatedData.orderAmount,
            processingURL
        )
        val transactionManager = TransactionManager(paytmOrder, object : PaytmPaymentTransactionCallback {
            override fun onTransactionResponse(bundle: Bundle?) {
                Log.d("Paytm", "Transaction response received")
            }

            override fun networkNotAvailable() {
                Log.e("Paytm", "Network not available")
            }

            override fun onErrorProceed(message: String?) {
                Log.e("Paytm", "Error proceed: $message")
            }

            override fun clientAuthenticationFailed(message: String?) {
                Log.e("Paytm", "Client authentication failed: $message")
            }

            override fun someUIErrorOccurred(message: String?) {
                Log.e("Paytm", "UI error: $message")
            }

            override fun onErrorLoadingWebPage(errorCode: Int, message: String?, url: String?) {
                Log.e("Paytm", "Error loading web page: $errorCode $message")
            }

            override fun onBackPressedCancelTransaction() {
                Log.e("Paytm", "Transaction cancelled on back press")
            }

            override fun onTransactionCancel(message: String?, bundle: Bundle?) {
                Log.e("Paytm", "Transaction cancelled: $message")
            }
        })
        transactionManager.setAppInvokeEnabled(true)
        transactionManager.setShowPaymentUrl("https://securegw.paytm.in/theia/api/v1/showPaymentPage")
        transactionManager.startTransaction(this, 1001)
    }

    /**
     * PhonePe SDK path. The SDK is initialised only when merchantId is present. The request is
     * built only when both checksum and payToken are present, with payToken as the request data
     * and checksum as its checksum. The implicit intent targets the PhonePe app and goes out
     * through phonePeLauncher; if any piece is missing the intent stays null and nothing is
     * launched.
     */
    private fun redirectToPhonePePaymentScreen(generatedData: GenerateGatewayTransactionItem?) {
        try {
            val merchantId = generatedData?.merchantId
            merchantId?.let {
                PhonePe.init(
                    this, PhonePeEnvironment.RELEASE, it, null
                )
            }

            val base64Body = generatedData?.checksum
            val apiEndPoint = generatedData?.payToken
            val request =
                if (base64Body != null && apiEndPoint != null) B2BPGRequestBuilder().setData(
                    apiEndPoint
                ).setChecksum(base64Body).setUrl("/pg/v1/pay").build() else null

            try {
                val intent = request?.let {
                    PhonePe.getImplicitIntent(
                        this, it, "com.phonepe.app"
                    )
                }
                intent?.let { phonePeLauncher.launch(intent) }
            } catch (e: PhonePeInitException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e.message != null) Log.d("Check Error", e.message!!)
        }
    }

    /**
     * Turns the PhonePe result into a toast. RESULT_OK with data shows its "response" extra,
     * RESULT_CANCELED reports cancellation, and any other code, including OK without data, reports
     * failure.
     */
    private fun registerPhonePeLauncher() {
        phonePeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.d("PhonePe", "ResultCode: ${result.resultCode}, Data: ${result.data}")
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val response = result.data?.getStringExtra("response")
                    Log.d("PhonePe", "Payment Response: $response")
                    showToastMessage(getString(R.string.Payment_Response) + ": $response")
                } else if (result.resultCode == RESULT_CANCELED) {
                    Log.e("PhonePe", "Payment Cancelled by user.")
                    showToastMessage(getString(R.string.Payment_Cancelled_by_user))
                } else {
                    Log.e("PhonePe", "Payment Failed or No Response")
                    showToastMessage(getString(R.string.Payment_Failed_or_No_Response))
                }
            }
    }

    /**
     * Hands off to GeneratedTransactionStatusActivity with the generated transaction, the PhonePe
     * marker and an optional QR file path. It forwards the "selectedOperatorImg" and
     * "PAYMENT_GATEWAY_FLOW" extras this activity was started with and always sets "trackClick" to
     * true. It then finishes this activity and resets the view model's error states.
     */
    private fun openTransactionStatusScreen(
        generatedData: GenerateGatewayTransactionItem?,
        fromPhonePeRef: String,
        qrBitmap: String?
    ) {
        val intent = Intent(this, GeneratedTransactionStatusActivity::class.java)
        // putExtra accepts the item only because GenerateGatewayTransactionItem is Parcelable or
        // Serializable; the next screen reads it back under the same "gateway_data" key.
        intent.putExtra("gateway_data", generatedData)
        intent.putExtra("trackClick", true)
        intent.putExtra("FromPhonePeRef", fromPhonePeRef)
        intent.putExtra("qrBitmap", qrBitmap)
        intent.putExtra(
            "selectedOperatorImg", this@AddFundOnlineFormActivity.intent.getStringExtra(
                "selectedOperatorImg"
            )
        )
        intent.putExtra(
            "PAYMENT_GATEWAY_FLOW", this@AddFundOnlineFormActivity.intent.getStringExtra(
                "PAYMENT_GATEWAY_FLOW"
            )
        )
        startActivity(intent)
        finish()
        // reset All error states
        viewModel.onAllErrorStateChange()
    }

    @SuppressLint("SetTextI18n")
    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.Add_Fund_Online)
    }

    /**
     * The header back arrow uses the same "trackClick" rule as the system back callback. The
     * amount watcher and the button listeners below drive validation and submission.
     */
    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener {
            val isTrackClick = intent.getBooleanExtra("trackClick", true)
            if (isTrackClick) handleAnimationBack(AddFundOnlineActivity()) else handleAnimationBack(
                DashboardActivity()
            )
        }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(
                NotificationActivity()
            )
        }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(
                NotificationActivity()
            )
        }

        binding.etBalanceType.setOnClickListener { openBalanceTypeList() }
        binding.etPaymentMode.setOnClickListener { openPaymentModeList() }

        // On every keystroke the UPI check may first switch between the under-2000 and over-2000
        // modes, and only then is the preview redrawn, so it uses the possibly new mode's charge.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                handleUpiAmountAndModeLogic(true)
                recalculateFinalAmount(s.toString())
            }
        })

        // Each button sends its own tag, which the view model returns in the Route.
        // handleAddFundPaymentGateways uses that tag for the PlanConnect, RIPlan and Other routes;
        // the submit button's empty tag takes its default branch.
        binding.btnAddFund.setOnClickListener {
            handleFundActionClick(viewModel::onFundActionClick, "")
        }
        binding.btnQR.setOnClickListener {
            handleFundActionClick(viewModel::onFundActionClick, "QRButton")
        }
        // Google Pay is refused above ₹2000 with an alert, and an amount that is not a number
        // stops the click silently. For example, "2500" shows the alert while "1999.50" goes
        // ahead. handleFundActionClick then runs the UPI check a second time.
        binding.btnGPay.setOnClickListener {
            val isValid = handleUpiAmountAndModeLogic(false)
            if (!isValid) return@setOnClickListener

            val amountInput = binding.etAmount.text.toString().toDoubleOrNull() ?: return@setOnClickListener

            if (amountInput > 2000) {
                showAlertDialog("Alert", "Please use another payment option", "", "OK")
                return@setOnClickListener
            }
            handleFundActionClick(viewModel::onFundActionClick, "GPayButton")
        }
        // Only the PhonePe button also runs the view model's field validation before submitting,
        // passing whether the payment-mode layout is visible.
        binding.btnPhonePe.setOnClickListener {
            val isValid = handleUpiAmountAndModeLogic(false)
            if (!isValid) return@setOnClickListener
            val mode = binding.etPaymentMode.text.toString().trim()
            val balanceType = binding.etBalanceType.text.toString().trim()
            val amount = binding.etAmount.text.toString().trim()
            val isPaymentModeVisible=binding.textInputLayoutPaymentMode.isVisible
            if (!viewModel.validateFundInput(mode, balanceType, amount,isPaymentModeVisible)) {
                return@setOnClickListener
            }
            handleFundActionClick(viewModel::onFundActionClick, "PhonePeButton")
        }
        binding.btnPaytm.setOnClickListener {
            handleFundActionClick(viewModel::onFundActionClick, "PaytmButton")
        }
    }

    /**
     * A mode counts as UPI when its value is "UPI" or "UPI2000" in any case, or when its display
     * name contains "UPI".
     */
    private fun isUpiMode(valStr: String, nameStr: String): Boolean {
        return valStr.equals("UPI", true) ||
                valStr.equals("UPI2000", true) ||
                nameStr.contains("UPI", ignoreCase = true)
    }

    /**
     * Picks the under-2000 UPI method. It first looks for an exact value or a name marker; if none
     * matches, it takes the first item whose name or value mentions UPI at all. That fallback can
     * return the over-2000 item when the list has no under-2000 marker.
     */
    private fun getUpiUnder2000Item(list: List<AllowedMethodData>): AllowedMethodData? {
        return list.firstOrNull { item ->
            item.value.equals("UPI", ignoreCase = true) ||
                    item.name?.contains("<2000") == true ||
                    item.name?.contains("(<=2000)") == true ||
                    item.value.equals("UPI<2000", ignoreCase = true)
        } ?: list.firstOrNull { item ->
            item.name?.contains("UPI", ignoreCase = true) == true ||
                    item.value?.contains("UPI", ignoreCase = true) == true
        }
    }

    /**
     * Picks the over-2000 UPI method by the value "UPI2000" or "UPI>2000", or by a ">2000" marker
     * in the name. There is no looser fallback, so the result can be null.
     */
    private fun getUpiOver2000Item(list: List<AllowedMethodData>): AllowedMethodData? {
        return list.firstOrNull { item ->
            item.value.equals("UPI2000", ignoreCase = true) ||
                    item.name?.contains(">2000") == true ||
                    item.name?.contains("(>2000)") == true ||
                    item.value.equals("UPI>2000", ignoreCase = true)
        }
    }

    /**
     * Checks the amount against the active UPI mode. When it is out of range, the method sets an
     * error on the amount layout and returns false. With no methods, or a mode that is not UPI, it
     * clears the error and returns true. With isAmountTextChanged true and more than one method,
     * it first switches modes: above 2000 to the over-2000 item, otherwise to the under-2000 item,
     * redrawing the preview after a switch.
     */
    private fun handleUpiAmountAndModeLogic(isAmountTextChanged: Boolean): Boolean {
        val list = paymentList?.takeIf { it.isNotEmpty() } ?: run {
            binding.textInputLayoutAmount.error = null
            binding.textInputLayoutAmount.isErrorEnabled = false
            return true
        }
        // paymentMode holds the selected method's value, not its name. When it is empty the
        // selected method's value is used instead, and the trimmed field text serves as the name.
        val currentValue = paymentMode.ifEmpty { selectedAllowedMethod?.value ?: "" }
        val currentName = binding.etPaymentMode.text.toString().trim()

        val isUPI = isUpiMode(currentValue, currentName)
        if (!isUPI) {
            binding.textInputLayoutAmount.error = null
            binding.textInputLayoutAmount.isErrorEnabled = false
            return true
        }

        val amount = binding.etAmount.text.toString().trim().toDoubleOrNull()

        val upiUnder2000Item = getUpiUnder2000Item(list)
        val upiOver2000Item = getUpiOver2000Item(list)

        // Example: with methods "UPI" and "UPI2000", typing 2500 switches to UPI2000;
        // isActiveOver2000Mode is then true and 2500 is above 2000, so the check passes. With a
        // single UPI method no switch happens, and 2500 fails with the ₹2000 limit error.
        if (list.size > 1) {
            if (isAmountTextChanged) {
                if (amount != null && amount > 2000.0) {
                    if (upiOver2000Item != null && selectedAllowedMethod != upiOver2000Item) {
                        selectedAllowedMethod = upiOver2000Item
                        binding.etPaymentMode.setText(upiOver2000Item.name)
                        paymentMode = upiOver2000Item.value.toString()
                        recalculateFinalAmount(binding.etAmount.text.toString())
                    }
                } else {
                    if (upiUnder2000Item != null && selectedAllowedMethod != upiUnder2000Item) {
                        selectedAllowedMethod = upiUnder2000Item
                        binding.etPaymentMode.setText(upiUnder2000Item.name)
                        paymentMode = upiUnder2000Item.value.toString()
                        recalculateFinalAmount(binding.etAmount.text.toString())
                    }
                }
            }
        }

        val activeValue = paymentMode.ifEmpty { selectedAllowedMethod?.value ?: "" }
        val activeName = binding.etPaymentMode.text.toString().trim()

        // Besides the value test, a mode counts as active through the selected item or a matching
        // name, but never while the selected method is the other range's item.
        val isActive2000Mode = activeValue.equals("UPI", ignoreCase = true) ||
                (upiUnder2000Item != null && (selectedAllowedMethod == upiUnder2000Item || activeName == upiUnder2000Item.name) && selectedAllowedMethod != upiOver2000Item)

        val isActiveOver2000Mode = activeValue.equals("UPI2000", ignoreCase = true) ||
                (upiOver2000Item != null && (selectedAllowedMethod == upiOver2000Item || activeName == upiOver2000Item.name) && selectedAllowedMethod != upiUnder2000Item)

        // The plain UPI mode allows amounts up to and including 2000, and the over-2000 mode
        // requires more than 2000. An amount that does not parse passes both checks here.
        if (isActive2000Mode && amount != null && amount > 2000.0) {
            binding.textInputLayoutAmount.error = "Maximum amount limit for UPI is ₹2000"
            binding.textInputLayoutAmount.isErrorEnabled = true
            return false
        }

        if (isActiveOver2000Mode && amount != null && amount <= 2000.0) {
            binding.textInputLayoutAmount.error = "Amount must be greater than ₹2000 for this payment mode"
            binding.textInputLayoutAmount.isErrorEnabled = true
            return false
        }

        binding.textInputLayoutAmount.error = null
        binding.textInputLayoutAmount.isErrorEnabled = false
        return true
    }

    /**
     * Shared submit path for all buttons. It re-runs the UPI check without switching modes, then
     * calls action, the view model's onFundActionClick. The arguments, in order, are:
     * mode value, balance type, amount, payment-mode field visibility, gateway details value,
     * button tag, and the two gateway-flow extras.
     */
    private fun handleFundActionClick(
        action: (
            String,
            String,
            String,
            Boolean,
            String?,
            String,
            String?,
            String?
        ) -> Unit, btnType: String
    ) {
        // Run the UPI amount/mode validation first
        val isValid = handleUpiAmountAndModeLogic(false)
        if (!isValid) return

        val rawBalanceType = binding.etBalanceType.text.toString().trim()
        val amount = binding.etAmount.text.toString().trim()
        val paymentModeVisible = binding.etPaymentMode.isVisible

        // Balance type "Main" is sent as "Recharge"
        val balanceType = if (rawBalanceType == "Main") "Recharge" else rawBalanceType
        // Reads the same settings parcel as init; API 33 and later use the typed
        // getParcelableExtra. In this activity "gateway_data" holds GatewaySettingsData, while
        // openTransactionStatusScreen puts a GenerateGatewayTransactionItem under the same key for
        // the next screen.
        val gatewayData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this@AddFundOnlineFormActivity.intent.getParcelableExtra(
                "gateway_data", GatewaySettingsData::class.java
            ) else this@AddFundOnlineFormActivity.intent.getParcelableExtra<GatewaySettingsData>("gateway_data")

        action(
            paymentMode,
            balanceType,
            amount,
            paymentModeVisible,
            gatewayData?.details?.value,
            btnType,
            this@AddFundOnlineFormActivity.intent.getStringExtra(
                "PAYMENT_GATEWAY_FLOW"
            ),
            this@AddFundOnlineFormActivity.intent.getStringExtra(
                "PAYMENT_GATEWAY_FLOW_DATA"
            )
        )
    }

    /**
     * Builds the form from the launching intent's "gateway_data" settings, read once. The order
     * is preset amounts, balances, methods, then buttons. The submit button is handled after the
     * four app buttons, so it decides tvPaymentText last.
     */
    private fun init() {
        // add Adapter
        binding.rvAmountRecycler.adapter = amountAdapter
        val gatewayData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.intent.getParcelableExtra(
                "gateway_data", GatewaySettingsData::class.java
            ) else this.intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
        val amounts = gatewayData?.showCustomAmount
        // Show preset amounts when provided, otherwise allow free input
        if (!amounts.isNullOrEmpty()) {
            visible(binding.rvAmountRecycler)
            amountAdapter.submitList(amounts)
            // With preset amounts the field cannot take focus, so amounts come only from taps in
            // the amount list.
            binding.etAmount.isFocusable = false
            binding.etAmount.isFocusableInTouchMode = false
        } else {
            hide(binding.rvAmountRecycler)
            binding.etAmount.isFocusable = true
            binding.etAmount.isFocusableInTouchMode = true
        }

        //set card balance
        binding.etBalanceType.setText("Main")
        binding.tvMainBalance.text = this.intent.getStringExtra("mainBal")
        binding.tvUtilityBalance.text = this.intent.getStringExtra("utilityBal")

        // initialize paymentList and bonus
        paymentList = gatewayData?.allowedMethods
        bonus = gatewayData?.bonus

        // --- Check if ANY bonus value present ---
        val amountInput = binding.etAmount.text.toString().toDoubleOrNull() ?: 0.0
        val rechargeValue = bonus?.recharge ?: 0f
        val utilityValue = bonus?.utility ?: 0f
        val slab2000RechargeValue = bonus?.recharge2000 ?: 0f
        val slab5000RechargeValue = bonus?.recharge5000 ?: 0f
        val slab2000UtilityValue = bonus?.utility2000 ?: 0f
        val slab5000UtilityValue = bonus?.utility5000 ?: 0f

        // Sets the initial bonus visibility with the same slabs as recalculateFinalAmount. An
        // empty field counts as 0, so only the base recharge and utility percentages matter at
        // start. For example, base values 0 and 0 with a 2000-slab value of 1 keep the bonus line
        // hidden until a typed amount reaches 2000.
        val anyRechargeValueExists = when {
            amountInput < 2000.0 -> rechargeValue != 0f || utilityValue != 0f
            amountInput < 5000.0 -> slab2000RechargeValue != 0f || slab2000UtilityValue != 0f
            else -> slab5000RechargeValue != 0f || slab5000UtilityValue != 0f
        }

        // Hide bonus if everything is Null or 0
        if (!anyRechargeValueExists) {
            hide(binding.tvBonus)
        } else {
            visible(binding.tvBonus)
        }

        // Fill payment mode based on paymentList size
        paymentList?.let { methods ->
            if (methods.isNotEmpty()) {
                // With one method it is selected and its field hidden, since there is nothing to
                // choose. With more than one, the first is preselected, shown and checked against
                // the amount.
                if (methods.size == 1) {
                    // Size 1 -> Select auto & Hide Layout
                    selectedAllowedMethod = methods[0]
                    binding.etPaymentMode.setText(methods[0].name)
                    // If the method's value is null, toString stores the text "null" as the mode
                    // value.
                    paymentMode = methods[0].value.toString()
                    hide(binding.textInputLayoutPaymentMode)
                    hide(binding.etPaymentMode)
                    recalculateFinalAmount(binding.etAmount.text.toString())
                } else {
                    // Size > 1 -> Show Layout & Select first element
                    visible(binding.textInputLayoutPaymentMode)
                    visible(binding.etPaymentMode)
                    selectedAllowedMethod = methods[0]
                    binding.etPaymentMode.setText(methods[0].name)
                    paymentMode = methods[0].value.toString()
                    // Validate the initial amount against the selected mode
                    handleUpiAmountAndModeLogic(false)
                }
            }
        }

        // ------------------Pass ShowBooleans Part -------------------
        // Check ShowQR Button is Yes or Not
        // Each optional app button shows only for the exact string "Yes", and a shown button also
        // reveals tvPaymentText.
        val isQRButton = gatewayData?.showQRButton == "Yes"
        if (isQRButton) {
            visible(binding.btnQR)
            visible(binding.tvPaymentText)
        } else {
            hide(binding.btnQR)
        }

        //Check Show Show GPay Button is Yes or Not
        val isGPayButton = gatewayData?.showGPayButton == "Yes"
        if (isGPayButton) {
            visible(binding.btnGPay)
            visible(binding.tvPaymentText)
        } else {
            hide(binding.btnGPay)
        }

        // Check Show Show Paytm Button is Yes or Not
        val isPaytmButton = gatewayData?.showPaytmButton == "Yes"
        if (isPaytmButton) {
            visible(binding.btnPaytm)
            visible(binding.tvPaymentText)
        } else {
            hide(binding.btnPaytm)
        }

        // Check Show Show PhonePe Button is Yes or Not
        val isPhonePeButton = gatewayData?.showPhonePeButton == "Yes"
        if (isPhonePeButton) {
            visible(binding.btnPhonePe)
            visible(binding.tvPaymentText)
        } else {
            hide(binding.btnPhonePe)
        }

        // Runs after the app-button checks, so its choice for tvPaymentText overrides theirs: a
        // shown submit button hides the text, and a hidden one shows it.
        val isSubmitButton = gatewayData?.showSubmitButton == "Yes"
        if (isSubmitButton) {
            visible(binding.btnAddFund)
            hide(binding.tvPaymentText)
        } else {
            hide(binding.btnAddFund)
            visible(binding.tvPaymentText)
        }
        // check payment gateway flow && set amount
        val paymentGatewayFlow=this.intent.getStringExtra("PAYMENT_GATEWAY_FLOW")
        // In gateway-flow mode the amount comes from "PAYMENT_GATEWAY_FLOW_AMOUNT", formatted to
        // two decimals, so 150 becomes "150.00". setText fires the TextWatcher, so the mode switch
        // and the preview both run. The amount field is disabled and the charge and receivable
        // lines are hidden. An amount that does not parse leaves the field unchanged.
        if (paymentGatewayFlow == "Yes") {
            this.intent.getStringExtra("PAYMENT_GATEWAY_FLOW_AMOUNT")?.toDoubleOrNull()?.let { amount->
                val formattedAmount = String.format("%.2f", amount)
                binding.etAmount.setText(formattedAmount)
            }

            hide(binding.textInputLayoutBalType)
            binding.etAmount.isEnabled=false
            binding.etAmount.isFocusable=false
            hide(binding.tvCharges)
            hide(binding.tvFinalAmount)
        }

        // based on show utility and main bal
        val isPairBal = preferenceHelper.storedShowUtilityBal == "Yes"
        // Both the balance-type picker and the balance cards follow the stored show-utility flag,
        // and only the exact value "Yes" counts as on. The gateway flow keeps the picker hidden.
        if (!isPairBal || paymentGatewayFlow == "Yes") {
            hide(binding.textInputLayoutBalType)
        } else {
            visible(binding.textInputLayoutBalType)
        }
        // hide or show card based on show utility bal
        val showUtilityBal = preferenceHelper.storedShowUtilityBal == "Yes"
        // Without utility balance, the main and utility cards give way to one current-balance card
        // that shows the main balance. With it, both cards show and the current-balance card is
        // set invisible.
        if (!showUtilityBal) {
            hide(binding.cvUtilityBal)
            hide(binding.cvMainBal)

            visible(binding.cvCurrentBal)
            binding.tvCurrentBal.text = this.intent.getStringExtra("mainBal")
        } else {
            visible(binding.cvUtilityBal)
            visible(binding.cvMainBal)
            invisible(binding.cvCurrentBal)
        }
    }

    /**
     * Offers only Main in gateway-flow mode, Main and Utility when utility balance is shown, and
     * Main otherwise. Picking one clears the error and redraws the preview, because the bonus
     * percentage depends on the balance type.
     */
    private fun openBalanceTypeList() {
        // Only "Main" in the payment gateway flow
        if(this.intent.getStringExtra("PAYMENT_GATEWAY_FLOW")=="Yes"){
            balanceTypes = listOf("Main")
        }
        else{
        if (preferenceHelper.storedShowUtilityBal == "Yes") {
            // Both balances when utility balance is shown
            balanceTypes = listOf("Main", "Utility")
        } else {
            // Otherwise only Main
            balanceTypes = listOf("Main")
        }
        }

        val popup = ListPopupWindow(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, balanceTypes)
        popup.anchorView = binding.etBalanceType
        popup.setAdapter(adapter)
        popup.width = binding.etBalanceType.width
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            val selected = balanceTypes[position]
            binding.etBalanceType.setText(selected)
            binding.textInputLayoutBalType.error = null
            binding.textInputLayoutBalType.isErrorEnabled = false
            popup.dismiss()
            // Recalculate UI Sub-calculations dynamically
            recalculateFinalAmount(binding.etAmount.text.toString())
        }
        popup.show()
    }

    /**
     * Lists the allowed methods' display names in settings order. The picked index maps back into
     * the same list, so selectedAllowedMethod and paymentMode (its value) stay in step. The UPI
     * check runs without switching modes, so a manual pick is kept and any range error is shown
     * instead.
     */
    private fun openPaymentModeList() {
        // Payment modes from the gateway settings
        val gatewayData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.intent.getParcelableExtra(
                "gateway_data", GatewaySettingsData::class.java
            ) else this.intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
        val allowedMethods = gatewayData?.allowedMethods ?: emptyList()
        val paymentModes = allowedMethods.map { it.name }

        val popup = ListPopupWindow(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentModes)
        popup.anchorView = binding.etPaymentMode
        popup.setAdapter(adapter)
        popup.width = binding.etPaymentMode.width
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            selectedAllowedMethod = allowedMethods[position]
            binding.etPaymentMode.setText(selectedAllowedMethod?.name)
            paymentMode = selectedAllowedMethod?.value.toString()
            binding.textInputLayoutPaymentMode.error = null
            binding.textInputLayoutPaymentMode.isErrorEnabled = false

            // Re-validate amount against the newly selected mode
            handleUpiAmountAndModeLogic(false)
            recalculateFinalAmount(binding.etAmount.text.toString())
            popup.dismiss()
        }
        popup.show()
    }

    /**
     * Redraws the charge, bonus and receivable lines and the Google Pay button state from the
     * amount text and the selected method. The charge is a percentage of the amount. The bonus is
     * a percentage of the amount after the charge, chosen by balance type and slab (below 2000,
     * 2000 to below 5000, 5000 and up). Example: amount 1000, charge "2", balance Main with
     * recharge 1 gives charge 20.00, 980 after the charge, bonus 9.80 and receivable ₹ 989.80.
     */
    private fun recalculateFinalAmount(amountStr: String) {
        val amount = amountStr.toDoubleOrNull()
        val charge = selectedAllowedMethod?.charge?.toDoubleOrNull()

        if (amount != null) {
            // Above 2000 the Google Pay button is only tinted and stays visible; its click handler
            // refuses such amounts.
            if (amount > 2000.0) {
                // Tint GPay button when amount > 2000
                binding.btnGPay.backgroundTintList = ContextCompat.getColorStateList(this, R.color.perano)
            } else {
                // Restore to default initial color if payload behavior permits visibility
                val gatewayData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.intent.getParcelableExtra(
                        "gateway_data", GatewaySettingsData::class.java
                    ) else this.intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
                if (gatewayData?.showGPayButton == "Yes") {
                    visible(binding.btnGPay)
                    binding.btnGPay.backgroundTintList = null
                } else {
                    hide(binding.btnGPay)
                }
            }

            // 1. Calculate Charges
            val chargeAmount = if (charge != null && charge != 0.0) {
                (amount * charge) / 100.0
            } else {
                // A missing, unparseable or zero charge means nothing is deducted.
                0.0
            }

            // 2. Amount after deducting Charges
            val amountAfterCharge = amount - chargeAmount

            // 3. Bonus Logic
            val rechargeValue = bonus?.recharge ?: 0f
            val utilityValue = bonus?.utility ?: 0f
            val slab2000RechargeValue = bonus?.recharge2000 ?: 0f
            val slab5000RechargeValue = bonus?.recharge5000 ?: 0f
            val slab2000UtilityValue = bonus?.utility2000 ?: 0f
            val slab5000UtilityValue = bonus?.utility5000 ?: 0f

            // Check if ANY bonus value exists
            val anyRechargeValueExists = when {
                // Visibility and percentage use matching bounds, so an amount of exactly 2000
                // falls in the 2000 slab for both, and 5000 in the 5000 slab.
                amount < 2000.0 -> rechargeValue != 0f || utilityValue != 0f
                amount < 5000.0 -> slab2000RechargeValue != 0f || slab2000UtilityValue != 0f
                else -> slab5000RechargeValue != 0f || slab5000UtilityValue != 0f
            }

            // Hide if everything is Null or 0
            if (!anyRechargeValueExists) {
                hide(binding.tvBonus)
            } else {
                visible(binding.tvBonus)
            }

            // Pick bonus percentage based on the selected balance type
            val selectedPairBal = binding.etBalanceType.text.toString().trim()
            // Any balance-type text other than "Main" or "Utility" gives a 0% bonus.
            val bonusPercentage = when {
                amount >= 5000.0 -> {
                    when (selectedPairBal) {
                        "Main" -> slab5000RechargeValue
                        "Utility" -> slab5000UtilityValue
                        else -> 0f
                    }
                }
                amount >= 2000.0 -> {
                    when (selectedPairBal) {
                        "Main" -> slab2000RechargeValue
                        "Utility" -> slab2000UtilityValue
                        else -> 0f
                    }
                }
                else -> {
                    when (selectedPairBal) {
                        "Main" -> rechargeValue
                        "Utility" -> utilityValue
                        else -> 0f
                    }
                }
            }

            // Calculate bonus amount based on the charge-deducted amount
            val bonusAmount = (amountAfterCharge * bonusPercentage) / 100.0

            // 4. Receivable Amount = Amount after Charge + Bonus
            val finalReceivableAmount = amountAfterCharge + bonusAmount

            // 5. Format and assign to TextViews with 2 decimal places
            val chargeText = String.format("Charges : %.2f (%.1f%%)", chargeAmount, charge ?: 0.0)
            // The charge percentage is printed with one decimal, and a missing charge prints as
            // 0.0.
            binding.tvCharges.text = chargeText
            // The bonus percentage is printed with no decimals, while the bonus amount keeps two.
            val bonusText = String.format("Bonus : %.2f (%.0f%%)", bonusAmount, bonusPercentage)
            binding.tvBonus.text = bonusText
            val finalText = String.format("Receivable Amount : ₹ %.2f", finalReceivableAmount)
            binding.tvFinalAmount.text = finalText
        } else {
            // Restore to default states
            val gatewayData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.intent.getParcelableExtra(
                    "gateway_data", GatewaySettingsData::class.java
                ) else this.intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
            if (gatewayData?.showGPayButton == "Yes") {
                visible(binding.btnGPay)
                binding.btnGPay.backgroundTintList = null
            } else {
                hide(binding.btnGPay)
            }

            // An empty or non-numeric amount resets the three lines to zero and restores the
            // Google Pay button from the settings.
            binding.tvCharges.text = "Charges : 0.00"
            binding.tvBonus.text = "Bonus : 0.00"
            binding.tvFinalAmount.text = "Receivable Amount : ₹ 0.00"
        }
    }

    /**
     * Handles the PlanConnect, RIPlan and Other routes by button tag. The loader is turned on
     * here, and each handler turns it off on its own exits. An untagged submit opens the status
     * screen; when the transaction has no UPI string it also opens the in-app web flow with a
     * slide animation, so both screens are started and this activity finishes.
     */
    private fun handleAddFundPaymentGateways(
        generatedData: GenerateGatewayTransactionItem?,
        btnType: String?
    ) {
        handleLoading(true)
        when (btnType) {
            "PhonePeButton" -> {
                handlePhonePeGateway(generatedData)
            }

            "QRButton" -> {
                openTejIndiaPaymentGateway(generatedData)
            }

            "GPayButton" -> {
                handleGPayGateway(generatedData)
            }

            "PaytmButton" -> {
                handlePaytmGateway(generatedData)
            }

            else -> {
                handleLoading(false)
                // 1. Open transaction status
                openTransactionStatusScreen(generatedData, "", "")

                // 2. Open the web flow only when no UPI string is present
                val data = generatedData?.upiString.orEmpty()
                if (data.isEmpty()) {
                    val webIntent = Intent(this, WebViewFlowActivity::class.java)
                    webIntent.putExtra("gateway_data", generatedData)
                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.slide_in,
                        R.anim.slide_out
                    )
                    startActivity(webIntent, options.toBundle())
                    finish()
                }
            }
        }
    }

    /**
     * Google Pay path: a QR image longer than 50 characters is shared directly, and otherwise the
     * WebView page is searched for one.
     */
    private fun handleGPayGateway(generatedData: GenerateGatewayTransactionItem?) {
        val upiQRImageSrc = generatedData?.upiQRImage
        val url = generatedData?.url

        when {
            !upiQRImageSrc.isNullOrEmpty() && upiQRImageSrc.length > 50 -> {
                callPaymentIntent(upiQRImageSrc, "", "GPay", "", generatedData)
            }

            else -> {
                manageWebview(url, "GPay", generatedData)
            }
        }
    }

    private fun openPhonePeInstructionDialog() {
        val dialogBinding = PhonePeUseInstarctionDialogLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Switches button styles and texts between English and Hindi
        fun updateLanguage(langCode: String) {
            val isEnglish = langCode == "en"

            val activeBackground = ContextCompat.getColorStateList(this, R.color.colorPrimarySecond)
            val whiteBackground = ContextCompat.getColorStateList(this, R.color.white)

            if (isEnglish) {
                dialogBinding.btnEnglish.backgroundTintList = activeBackground
                dialogBinding.btnEnglish.setTextColor(whiteBackground)
                dialogBinding.btnHindi.backgroundTintList = null
                dialogBinding.btnHindi.setTextColor(activeBackground)

                // Set English text
                dialogBinding.tvInstructionSteps.text = "1. Your QR code has been saved in the gallery.\n\n2. Open the PhonePe app.\n\n3. Select the Scan QR option.\n\n4. Choose the QR code image from the gallery.\n\n5. Enter Pin and complete the payment.\n\n6. Return back to our application."
                dialogBinding.btnCancel.text = getString(R.string.cancel)
                dialogBinding.btnOpen.text = getString(R.string.open_phonepe)
                dialogBinding.tvTitleText.text = getString(R.string.how_to_use_phonepe)

            } else {
                dialogBinding.btnHindi.backgroundTintList = activeBackground
                dialogBinding.btnHindi.setTextColor(whiteBackground)
                dialogBinding.btnEnglish.backgroundTintList = null
                dialogBinding.btnEnglish.setTextColor(activeBackground)

                // Set Hindi text
                dialogBinding.tvInstructionSteps.text = "1. आपका QR कोड गैलरी में सेव हो गया है।\n\n2. PhonePe ऐप खोलें।\n\n3. QR स्कैन करने का विकल्प चुनें।\n\n4. गैलरी से QR कोड इमेज चुनें।\n\n5. पिन दर्ज करें और भुगतान पूरा करें।\n\n6. हमारे आप्लिकेशन पर वापस लौटें।"
                dialogBinding.btnCancel.text = "रद्द करना"
                dialogBinding.btnOpen.text = "PhonePe खोलें"
                dialogBinding.tvTitleText.text = "PhonePe का उपयोग कैसे करें"
            }
        }

        // Initialize default view to English
        updateLanguage("en")

        dialogBinding.btnEnglish.setOnClickListener { updateLanguage("en") }
        dialogBinding.btnHindi.setOnClickListener { updateLanguage("hi") }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnOpen.setOnClickListener {
            dialog.dismiss()
            // Fire standard submit action routing for payment processor
            handleFundActionClick(viewModel::onFundActionClick, "PhonePeButton")
        }
    }

    /**
     * Shows the view model's field errors on the payment-mode, balance-type and amount layouts.
     */
    private fun handleAllFieldErrors(uiState: AddFundOnlineActivityViewModel.AddFundUiState) {
        setTextInputError(binding.textInputLayoutPaymentMode, uiState.paymentModeErrorMessage)
        setTextInputError(binding.textInputLayoutBalType, uiState.balanceTypeErrorMessage)
        setTextInputError(binding.textInputLayoutAmount, uiState.amountErrorMessage)
    }

    /**
     * Edits to the amount field clear its layout error through the base class helper.
     */
    private fun handleTextChangeUI() {
        clearErrorOnTextChange(
            binding.etAmount,
            binding.textInputLayoutAmount
        )
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the form comes back to the foreground, including after an
        // external payment app or share sheet.
        hideKeyboard()
    }

    /**
     *
     *  Cashfree
     *
     * */

    private fun doUPIIntentCheckoutPayment(generatedData: GenerateGatewayTransactionItem) {
        // Runs Cashfree UPI intent checkout in production, with payToken as the payment session ID
        // and checksum as the order ID. The app chooser lists Google Pay, Paytm and PhonePe in
        // that order. Results return through onPaymentVerify and onPaymentFailure, registered in
        // onCreate. A CFException is logged and shown as a long toast.
        try {
            val cfSession = CFSession.CFSessionBuilder()
                .setEnvironment(CFSession.Environment.PRODUCTION)
                .setPaymentSessionID("${generatedData.payToken}")
                .setOrderId("${generatedData.checksum}").build()

            val cfTheme = CFIntentTheme.CFIntentThemeBuilder()
                .setPrimaryTextColor("#6A3FD3")
                .setBackgroundColor("#FFFFFF").build()

            val cfPaymentIntent =
                CFUPIIntentCheckout.CFUPIIntentBuilder().setOrder(
                    listOf(
                        CFUPIIntentCheckout.CFUPIApps.GOOGLE_PAY,
                        CFUPIIntentCheckout.CFUPIApps.PAYTM,
                        CFUPIIntentCheckout.CFUPIApps.PHONEPE
                    )
                )
                    .build()

            val upiCheckoutPayment =
                CFUPIIntentCheckoutPayment.CFUPIIntentPaymentBuilder().setSession(cfSession)
                    .setCfUPIIntentCheckout(cfPaymentIntent).setCfIntentTheme(cfTheme).build()

            CFPaymentGatewayService.getInstance().doPayment(this, upiCheckoutPayment)
        } catch (e: CFException) {
            e.printStackTrace()
            e.message?.let { Log.e("Payment failed", it) }
            Toast.makeText(
                this@AddFundOnlineFormActivity, "Payment failed: ${e.message}", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Only logs the verified order ID.
     */
    override fun onPaymentVerify(orderID: String) {
        Log.d("Cashfree", "onPaymentVerify called for $orderID")
    }

    /**
     * Logs the failure and shows the gateway's message as a long toast.
     */
    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse, orderID: String) {
        Log.e("Cashfree", "Payment failed for $orderID: ${cfErrorResponse.message}")
        Toast.makeText(
            this, "Payment Failed: ${cfErrorResponse.message}", Toast.LENGTH_LONG
        ).show()
    }

    /**
     *
     *  Zwitch
     *
     * */

    override fun onError(message: String) {
        // runOnUiThread lets the SDK call this from any thread while the toast is still shown on
        // the main thread.
        runOnUiThread {
            showToastMessage(message)
            Log.e("onError-Zwitch", message)
        }
    }

    /**
     * Only logs the payment ID, token ID and status.
     */
    override fun onTransactionCompleted(transactionDetails: TransactionDetails) {
        Log.e(
            "Zwitch",
            "Payment : " + transactionDetails.paymentId + " : " + transactionDetails.paymentTokenId + " : " + transactionDetails.status
        )
    }
}

/*
 * Shows a recharge transaction receipt, looked up by an id taken from the launching intent, and
 * lets the user share a picture of it. onCreate places the layout in the base container, attaches
 * observers to the view model's LiveData, then asks for the details and the country list. Detail
 * states go to the logo handler and to the list adapter. Country states go to the quick-share
 * dialog, whose binding is kept so that later emissions can fill its country field. Both share
 * paths draw the receipt card into a JPEG in the cache directory and pass it on through a
 * FileProvider URI with read permission granted.
 */
package com.ri.rechargeportal.presentation.transactions

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityTransactionReceiptBinding
import com.ri.rechargeportal.databinding.QuickShareDialogLayoutBinding
import com.ri.rechargeportal.domain.recharge.model.DetailsData
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.recharge.adapter.RechargeStatusDetailsAdapter
import com.ri.rechargeportal.presentation.transactions.adapter.CountryAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream

class TransactionReceiptActivity : BaseActivity() {

    private lateinit var binding: ActivityTransactionReceiptBinding
    private val viewModel: RecentTransactionsActivityViewModel by viewModel()
    private val adapter: RechargeStatusDetailsAdapter by lazy { RechargeStatusDetailsAdapter() }
    /**
     * Binding of the most recently opened quick-share dialog. It is null until the dialog first
     * opens, and while it is null updateCountryUI ignores country states.
     */
    private var currentQuickShareBinding: QuickShareDialogLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionReceiptBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false
        handleViewModel()
        handleLoading(false)
        initHeader()
        init()
        initClickListeners()
        setUpRecyclerView()
        // The "rechargeId" extra goes to the view model unchanged, including null when the caller
        // did not put one.
        viewModel.getRechargeTransactionDetails(intent.getStringExtra("rechargeId"))
        viewModel.loadCountries()
    }

    private fun handleViewModel() {
        // Every uiState emission ends the loading state and passes that state's error to
        // showErrorDialog.
        viewModel.uiState.observe(this) { state ->
            handleLoading(false)
            showErrorDialog(state.error)
        }
        // Two observers on the same LiveData run in the order they were registered, so the logo is
        // handled before the list is submitted.
        viewModel.detailsUiState.observe(this) { state ->
            handleLogo(state)
        }
        viewModel.detailsUiState.observe(this) { state ->
            handleDetailsUiState(state)
        }
        viewModel.countriesUiState.observe(this) { state ->
            updateCountryUI(state)
        }
    }

    /**
     * Only DTH and Mobile hide the logo. Other service types never touch its visibility, so a logo
     * hidden by an earlier emission stays hidden.
     */
    private fun handleLogo(state: RecentTransactionsActivityViewModel.DetailsUiState) {
        val serviceType = state.serviceType
        if (serviceType == "DTH" || serviceType == "Mobile") {
            binding.ivLogo.visibility = View.GONE
        }
    }

    private fun handleDetailsUiState(state: RecentTransactionsActivityViewModel.DetailsUiState) {
        // A mutable copy lets a cashback row be appended without touching the state's list. A null
        // list becomes empty.
        val dataList = state.detailsList.orEmpty().toMutableList()
        val cashbackString = state.cashback ?: ""
        // Missing or non-numeric cashback parses to 0.0 and adds no row. "10" adds a row reading
        // "10.0", because the value is printed from the parsed Double.
        val cashbackDouble = cashbackString.toDoubleOrNull() ?: 0.0
        if (cashbackDouble > 0) {
            dataList.add(DetailsData("Cashback", cashbackDouble.toString()))
        }
        adapter.submitList(dataList)
    }

    private fun setUpRecyclerView(){
        binding.rvTransactionDetailsReceiptRecycler.adapter = adapter
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.transaction_receipt)
    }

    private fun init() {
        // The operator image URL comes from the "selectedOperatorImg" extra. The app logo is shown
        // when loading fails or when the URL is null.
        Glide.with(this).load(intent.getStringExtra("selectedOperatorImg")).error(R.drawable.logo)
            .fallback(R.drawable.logo).into(binding.ivOperatorImage)
    }

    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.header.flSupport.setOnClickListener {
            openSupportDialog()
        }
        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }
        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(NotificationActivity())
        }
        binding.btnShare.setOnClickListener {
            shareCurrentScreen()

        }
        binding.btnQuickShare.setOnClickListener {
            openQuickShareDialog()
        }
    }

    /**
     * The drawable is set only after Glide finishes loading. A failed load keeps whatever drawable
     * the field already had.
     */
    private fun setFlagToTextView(editText: TextInputEditText, imageUrl: String?) {
        // Shows the loaded flag bitmap as the leading drawable of the field
        Glide.with(editText.context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val drawable = BitmapDrawable(editText.resources, resource)
                editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            // Clearing the load leaves the drawable already placed on the field.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun updateCountryUI(state: RecentTransactionsActivityViewModel.CountriesUiState) {
        // Before any dialog exists this returns at once. When the dialog registers its own
        // observer, LiveData delivers the current state, which fills the field.
        val currentBinding = currentQuickShareBinding ?: return

        state.selectedCountry?.let { selectedCountry ->
            setFlagToTextView(currentBinding.etCountryCode, selectedCountry.flag)
            // Field text is the code, a space, then the dial code: code "IN" with dial code "+91"
            // gives "IN +91".
            currentBinding.etCountryCode.setText("${selectedCountry.code} ${selectedCountry.dialCode}")
        }
    }

    private fun openQuickShareDialog() {
        val inflater = layoutInflater
        val dialogBinding = QuickShareDialogLayoutBinding.inflate(inflater)
        // Stored so that updateCountryUI writes into this dialog's views rather than an earlier
        // one.
        currentQuickShareBinding = dialogBinding

        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(true).create()
        // A transparent window background lets only the dialog layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        clearErrorOnTextChange(dialogBinding.etMobile, dialogBinding.textInputLayoutMobile)

        val rechargeType = intent.getStringExtra("RECHARGE_TYPE")
        // The number is prefilled only when RECHARGE_TYPE is "Mobile". Other types start with an
        // empty field.
        if(rechargeType == "Mobile") {
            dialogBinding.etMobile.setText(intent.getStringExtra("RECHARGE_NUMBER"))
        }

        dialogBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Observing with the activity as owner makes LiveData hand the current country state to
        // this dialog straight away.
        val countriesObserver = Observer<RecentTransactionsActivityViewModel.CountriesUiState> { state ->
            updateCountryUI(state)
        }
        viewModel.countriesUiState.observe(this, countriesObserver)
        // Each dialog's observer goes when it closes, so reopening the dialog adds no second one.
        dialog.setOnDismissListener { viewModel.countriesUiState.removeObserver(countriesObserver) }
        viewModel.loadCountries()

        dialogBinding.etCountryCode.setOnClickListener {
            val bottomSheetDialog = BottomSheetDialog(this)
            val bottomSheetView = layoutInflater.inflate(R.layout.dialog_country_picker, null)
            val recyclerView = bottomSheetView.findViewById<RecyclerView>(R.id.recyclerView)
            // The list is read when the picker opens. If countries have not loaded yet, the picker
            // is empty.
            val countryList = viewModel.countriesUiState.value?.countries.orEmpty()

            recyclerView.layoutManager = LinearLayoutManager(this)
            val countryAdapter = CountryAdapter(countryList) { country ->
                viewModel.selectCountry(country)
                bottomSheetDialog.dismiss()
            }
            recyclerView.adapter = countryAdapter
            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }

        dialogBinding.btnShare.setOnClickListener {
            val mobileNumberInput = dialogBinding.etMobile.text.toString().trim()

            if (mobileNumberInput.isEmpty()) {
               setTextInputError(dialogBinding.textInputLayoutMobile, R.string.please_enter_valid_mobile)
                return@setOnClickListener
            }
            // Length counts every character left after trimming: "98765" is rejected and
            // "9876543210" passes.
            if(mobileNumberInput.length < 10){
                setTextInputError(dialogBinding.textInputLayoutMobile, R.string.please_enter_valid_mobile)
                return@setOnClickListener
            }
            setTextInputError(dialogBinding.textInputLayoutMobile, null)
            // The dial code loses its plus sign, so "+91" becomes "91". With no country selected
            // it becomes an empty string.
            val countryCode = viewModel.countriesUiState.value?.selectedCountry?.dialCode?.replace("+", "") ?: ""
            quickShareCurrentScreen(mobileNumberInput, countryCode)
        }
    }

    private fun quickShareCurrentScreen(mobileNumberInput: String, countryCode: String) {
        try {
            val rootView = binding.cvReceiptDetails
            // createBitmap throws when the card has zero width or height, for example before
            // layout. The outer catch turns that into the failure toast.
            val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            rootView.draw(canvas)
            val screenshotDir = File(cacheDir, "screenshots/")
            screenshotDir.mkdirs()
            // The millisecond timestamp gives each share a separate file in the cache.
            val file = File(screenshotDir, "screenshot_${System.currentTimeMillis()}.jpeg")
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // covers the file. That is also reported through the failure toast.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val trimmedNumber = mobileNumberInput.trim()

            if (trimmedNumber.isEmpty() || trimmedNumber.length < 10) {
                showToastMessage(getString(R.string.please_enter_valid_mobile))
                return
            }
            // Plus signs and spaces are removed, and the country code is put in front for the
            // "jid" extra. "98765 43210" with "91" gives "919876543210" followed by the fixed
            // suffix.
            val cleanNumber = trimmedNumber.replace("+", "").replace(" ", "")

            // Candidates are tried in list order, and the first package that can start the intent
            // ends the loop.
            val packageOrder = listOf("com.whatsapp", "com.whatsapp.w4b")
            var shared = false
            // Inside the loop, packageName is the candidate package, shadowing the activity's own
            // packageName.
            for (packageName in packageOrder) {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        `package` = packageName
                        putExtra("jid", "$countryCode$cleanNumber@s.whatsapp.net")
                    }
                    startActivity(shareIntent)
                    shared = true
                    break
                } catch (e: ActivityNotFoundException) {
                    // Package not installed, try the next one
                }
            }
            // The toast appears only when neither package could take the intent.
            if (!shared) {
                showToastMessage(getString(R.string.WhatsApp_not_installed))
            }
        } catch (e: Exception) {
            // Any other failure, including file writing, is logged and reported with a toast
            // instead of crashing the screen.
            e.printStackTrace()
            showToastMessage(getString(R.string.Failed_to_share_screenshot))
        }
    }


    /**
     * Captures the card the same way as quick share but offers every app that accepts image/jpeg.
     * There is no number check.
     */
    private fun shareCurrentScreen() {
        try {
            val rootView = binding.cvReceiptDetails
            val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            rootView.draw(canvas)
            val screenshotDir = File(cacheDir, "screenshots/")
            screenshotDir.mkdirs()
            val file = File(screenshotDir, "screenshot_${System.currentTimeMillis()}.jpeg")
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chooser lets the user pick the target app, and the grant flag lets that app read
            // the cached file through the URI.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_via)))
        } catch (e: Exception) {
            e.printStackTrace()
            showToastMessage(getString(R.string.Failed_to_share_screenshot))
        }
    }
}

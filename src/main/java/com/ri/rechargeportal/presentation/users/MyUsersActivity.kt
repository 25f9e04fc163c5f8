/*
 * Shows the current account's list of users with search, call and WhatsApp shortcuts, and a dialog
 * for adding funds to a chosen user. Each time the screen resumes, and on swipe-to-refresh,
 * viewModel.getMyUsers() reloads the list. Both the uiState and filteredUsers LiveData feed
 * updateList, so whichever emits last decides what the RecyclerView shows. Search text goes to
 * viewModel.searchUsers on every edit. The add-fund dialog validates its fields and then calls
 * viewModel.addFund. A resulting Route.Add opens a success dialog, after which onRouted is
 * reported back to the viewModel.
 */
package com.ri.rechargeportal.presentation.users

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityMyUsersBinding
import com.ri.rechargeportal.databinding.AddFundDialogLayoutBinding
import com.ri.rechargeportal.domain.users.model.MyUserItem
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.users.adapter.MyUsersAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyUsersActivity : BaseActivity() {

    private lateinit var binding: ActivityMyUsersBinding
    private val viewModel: MyUsersActivityViewModel by viewModel()

    /**
     * Built on first access from setupRecyclerView, so it exists before any list arrives; each row
     * callback passes its user's mobile number or id to the matching action below.
     */
    private val adapter by lazy {
        MyUsersAdapter(
            onCallClick = {
                    user ->
                onClickCall(user.mobileNo)
            },
            onWhatsAppClick = {
                    user ->
                onClickWhatsApp(user.mobileNo)
            },
            onAddFundClick = {
                    user ->
                openAddFundDialog(user.id)
            },
            preferenceHelper = preferenceHelper
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyUsersBinding.inflate(layoutInflater)
        val container = baseBinding.detailContainer
        // The screen's own layout is placed inside the base activity's detail container rather
        // than set as the content view.
        container.addView(binding.root)

        baseBinding.swipeToRefresh.isEnabled = false
        // The refresh callback clears the spinner right after starting the reload, without waiting
        // for the result.
        initSwipeToRefreshFeature {
            viewModel.getMyUsers()
            baseBinding.swipeToRefresh.isRefreshing = false
        }

        setupRecyclerView()
        initHeader()
        initClickListeners()

        // The full uiState and the filtered list both drive updateList, so a search result can be
        // replaced by the next uiState emission and the other way round.
        viewModel.uiState.observe(this) {
            uiState ->
            handleUiState(uiState)
        }

        viewModel.filteredUsers.observe(this) {
            updateList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the activity comes back to the foreground, including on return from
        // screens opened here.
        viewModel.getMyUsers()
        hideKeyboard()
    }

    private fun setupRecyclerView() {
        binding.rvUserListRecycler.adapter = adapter
    }

    /**
     * isFound is a nullable Boolean. A null list leaves the "not found" label as it was and hides
     * the RecyclerView. An empty list hides the RecyclerView and shows the label, but the adapter
     * keeps its previous items because only non-empty lists are submitted.
     */
    private fun updateList(list: List<MyUserItem>?) {
        val isFound = list?.isNotEmpty()
        binding.rvUserListRecycler.visibility = if (isFound == true) View.VISIBLE else View.GONE
        // The "not found" label is left untouched while no list is known yet
        isFound?.let { binding.tvNotFound.visibility = if (it) View.GONE else View.VISIBLE }
        if (isFound == true)  adapter.submitList(list)
    }

    private fun handleUiState(uiState: MyUsersActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleMyUsersState(uiState)
        handleRoute(uiState.route)
    }

    private fun handleMyUsersState(uiState: MyUsersActivityViewModel.UiState) {
       updateList(uiState.users)
    }

    private fun handleRoute(route: MyUsersActivityViewModel.Route?) {
        // A route shows its dialog once, and onRouted is reported back right after so the
        // viewModel learns the route was handled.
        when (route) {
            is MyUsersActivityViewModel.Route.Add -> {
                openSuccessDialog(route.message)
                viewModel.onRouted()
            }
            null -> { }
        }
    }

    private fun openSuccessDialog(message: String) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.success_dialog_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogView.findViewById<AppCompatTextView>(R.id.tvSuccessMessage)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        tvMessage.text = message
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.my_users)
    }

    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener {
            handleAnimationBack(DashboardActivity())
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

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including clearing the field, sends the whole current text to the
            // viewModel.
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchUsers(s.toString())
            }
        })

        binding.btnAddUser.setOnClickListener {
            handleRedirection(AddNewUserActivity())
        }
    }

    private fun onClickWhatsApp(whatsAppNumber: String?) {
        if (!whatsAppNumber.isNullOrEmpty()) {
            // Plus signs and spaces are removed, so "+91 98765 43210" becomes the link path
            // "919876543210".
            val formattedNumber = whatsAppNumber.replace("+", "").replace(" ", "")
            val url = "https://wa.me/$formattedNumber"
            val packages = listOf("com.whatsapp", "com.whatsapp.w4b")

            // The standard app is tried first, then the business app. The first launch that does
            // not throw ActivityNotFoundException returns, and the toast appears only when neither
            // app can handle the link.
            for (pkg in packages) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.setPackage(pkg)
                    startActivity(intent)
                    return
                } catch (_: ActivityNotFoundException) {
                }
            }
            showToastMessage(getString(R.string.WhatsApp_not_installed))
        } else {
            showToastMessage(getString(R.string.WhatsApp_number_not_available))
        }
    }

    private fun onClickCall(number: String?) {
        if (!number.isNullOrEmpty()) {
            // ACTION_DIAL only opens the dialer with the trimmed number filled in. The user still
            // places the call, so no call permission is involved.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${number.trim()}")
            startActivity(intent)
        } else showToastMessage(getString(R.string.Mobile_number_not_available))
    }

    private fun openAddFundDialog(userId: String) {
        val dialogBinding = AddFundDialogLayoutBinding.inflate(layoutInflater)

        // Not cancelable, so only the Cancel button or a successful Add closes the dialog.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }

        dialogBinding.btnAdd.setOnClickListener { validateAddFund(dialogBinding, userId, dialog) }

        dialogBinding.etBalanceType.setOnClickListener { showBalanceTypeList(dialogBinding) }

        dialogBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Shows the amount in words only for whole numbers. "150000" displays "INR - (One Lakh
            // Fifty Thousand)", while "12.5" or an overlong input fails toLongOrNull and hides the
            // text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString().trim()
                if (input.isNotEmpty()) {
                    val number = input.toLongOrNull()
                    if (number != null) {
                        val words = numberToWords(number)
                        dialogBinding.tvAmountText.text = "INR - ($words)"
                        dialogBinding.tvAmountText.visibility = View.VISIBLE
                    } else {
                        dialogBinding.tvAmountText.visibility = View.GONE
                    }
                } else {
                    dialogBinding.tvAmountText.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Builds words with Indian grouping (Thousand, Lakh, Crore), recursing on the quotient and the
     * remainder. For 2345678, 23 lakh comes first, then 45 thousand, then 678, giving "Twenty
     * Three Lakh Forty Five Thousand Six Hundred Seventy Eight". Zero parts are skipped, so 100000
     * gives "One Lakh".
     */
    private fun numberToWords(number: Long): String {
        if (number == 0L) return "Zero"
        if (number < 0) return "Minus " + numberToWords(-number)

        val units = arrayOf("", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen")
        val tens = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")

        return when {
            // Values below 20 index units directly, and units[0] is never reached here because
            // zero returns earlier.
            number < 20 -> units[number.toInt()]
            number < 100 -> tens[(number / 10).toInt()] + if (number % 10 != 0L) " " + units[(number % 10).toInt()] else ""
            number < 1000 -> units[(number / 100).toInt()] + " Hundred" + if (number % 100 != 0L) " " + numberToWords(number % 100) else ""
            number < 100000 -> numberToWords(number / 1000) + " Thousand" + if (number % 1000 != 0L) " " + numberToWords(number % 1000) else ""
            number < 10000000 -> numberToWords(number / 100000) + " Lakh" + if ((number % 100000) != 0L) " " + numberToWords(number % 100000) else ""
            else -> numberToWords(number / 10000000) + " Crore" + if ((number % 10000000) != 0L) " " + numberToWords(number % 10000000) else ""
        }
    }

    // show balance type list
    private fun showBalanceTypeList(dialogBinding: AddFundDialogLayoutBinding) {
        // "Main" is always offered. "Utility" is added only when the stored preference equals
        // exactly "Yes".
        val items = mutableListOf("Main").apply {
            if (preferenceHelper.storedShowUtilityBal == "Yes") add("Utility")
        }
        val popup = ListPopupWindow(this).apply {
            anchorView = dialogBinding.etBalanceType
            setAdapter(ArrayAdapter(this@MyUsersActivity, android.R.layout.simple_list_item_1, items))
            // The popup matches the field's current on-screen width, which is known because the
            // dialog is already showing when the field is tapped.
            width = dialogBinding.etBalanceType.width
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                dialogBinding.etBalanceType.setText(items[position])
                dialogBinding.textInputLayoutBalanceType.error = null
                dialogBinding.textInputLayoutBalanceType.isErrorEnabled = false
                dismiss()
            }
        }
        popup.show()
    }

    private fun validateAddFund(
        binding: AddFundDialogLayoutBinding,
        userId: String,
        dialog: AlertDialog
    ) {
        // Fields are checked in order: balance type, then amount, then T-PIN. Only the first
        // failing field gets an error, so the user fixes one problem per Add press.
        val balanceType = binding.etBalanceType.text.toString().trim()
        val amount = binding.etAmount.text.toString().trim()
        val tPin = binding.etTPin.text.toString().trim()
        // The display label is mapped before validation. The result is used only when every check
        // passes, and by then the label is "Main" or "Utility".
        val type = getBalanceType(balanceType)

        when {
            balanceType.isEmpty() -> {
                setTextInputError(binding.textInputLayoutBalanceType, R.string.Please_select_balance_type)
            }
            amount.isEmpty() -> {
                setTextInputError(binding.textInputLayoutAmount, R.string.Please_enter_amount)
            }
            // The T-PIN needs at least four characters after trimming. Its content is not checked
            // further here.
            tPin.length < 4 -> {
                setTextInputError(binding.textInputLayoutTPin, R.string.Please_enter_valid_pin)
            }
            else -> {
                listOf(
                    binding.etBalanceType to binding.textInputLayoutBalanceType,
                    binding.etAmount to binding.textInputLayoutAmount,
                    binding.etTPin to binding.textInputLayoutTPin
                ).forEach { (editText, layout) ->
                    clearErrorOnTextChange(editText, layout)
                }
                // The raw amount string is passed as typed. Apart from being non-empty, it is not
                // parsed or range-checked in this method.
                viewModel.addFund(userId, amount, tPin, type)
                dialog.dismiss()
            }
        }

        // For amount and TPIN fields
        clearErrorOnTextChange(binding.etAmount, binding.textInputLayoutAmount)
        clearErrorOnTextChange(binding.etTPin, binding.textInputLayoutTPin)
    }

    /**
     * Maps the popup's display label to the value sent to addFund: "Main" becomes "Recharge",
     * "Utility" stays unchanged, and any other text becomes an empty string.
     */
    private fun getBalanceType(type: String): String {
        return when (type) {
            "Main" -> "Recharge"
            "Utility" -> "Utility"
            else -> ""
        }
    }
}

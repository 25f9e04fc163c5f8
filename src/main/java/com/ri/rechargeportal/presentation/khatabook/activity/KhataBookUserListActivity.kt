/*
 * Shows a searchable, filterable and sortable list of khata book users. For any one user it opens
 * modal forms to give credit, record a repayment or change a credit limit, or reaches the user
 * through the phone dialer or WhatsApp. The view model owns the list and every validation result:
 * the activity forwards search text, user type and sort taps to it, and redraws the list from
 * either uiState or filteredUsers. Each form sends its trimmed inputs to the view model, then
 * copies the error ids that the matching observer stored in the shared error fields onto its input
 * layouts. Amount fields echo their value in words using lakh and crore grouping, and the credit
 * form derives a total from amount and up-front margin.
 */
package com.ri.rechargeportal.presentation.khatabook.activity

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
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityKhataBookUserListBinding
import com.ri.rechargeportal.databinding.ChangeCreditLimitLayoutBinding
import com.ri.rechargeportal.databinding.GiveCreditFormLayoutBinding
import com.ri.rechargeportal.databinding.RepaymentDialogLayoutBinding
import com.ri.rechargeportal.domain.khatabook.model.KhataBookUsersItem
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.khatabook.adapter.KhataBookUsersAdapter
import com.ri.rechargeportal.presentation.khatabook.viewmodel.KhataBookUserListActivityViewModel
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Places its own layout inside the base activity's detail container, so preferenceHelper, the
 * toast and dialog helpers and the header navigation come from BaseActivity.
 */
class KhataBookUserListActivity : BaseActivity() {

    /**
     * Resolved by Koin and scoped to this activity, so the observers below outlive each form
     * dialog.
     */
    private val viewModel by viewModel<KhataBookUserListActivityViewModel>()
    private lateinit var binding: ActivityKhataBookUserListBinding

    /**
     * String resource ids for the current form errors, null meaning no error. All three form
     * observers write into this one set, so a repayment state can overwrite amountErrorMessage and
     * tPinErrorMessage while the give credit form is open; refNoErrorMessage is written only by
     * the repayment observer.
     */
    var balanceTypeErrorMessage: Int? = null
    var amountErrorMessage: Int? = null
    var upFrontMarginErrorMessage: Int? = null
    var remarkErrorMessage: Int? = null
    var tPinErrorMessage: Int? = null
    var refNoErrorMessage: Int? = null

    /**
     * Lazy, so setupRecyclerView or an earlier updateList creates it on first use. Row taps are
     * routed back to this activity, and the call action passes only the user's mobile number.
     */
    private val adapter by lazy {
        KhataBookUsersAdapter(
            onGiveCreditClick = { giveCreditClick(it) },
            onRePaymentClick = { rePaymentClick(it) },
            onChangeLimitClick = { changeLimitClick(it) },
            onImportantCallClick = { onClickCall(it.mobileNo) },
            onWhatsClick = { onClickWhatsApp(it) },
            preferenceHelper = preferenceHelper
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKhataBookUserListBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Pull-to-refresh stays off; the list reloads only when the success dialog's OK button is
        // pressed.
        baseBinding.swipeToRefresh.isEnabled = false

        // LiveData delivers to these observers only once the activity is started, so registering
        // them before the header and recycler are set up is fine.
        viewModel.uiState.observe(this, ::handleUiState)
        viewModel.filteredUsers.observe(this) { updateList(it) }
        viewModel.giveCreditUiState.observe(this, ::handleGiveCreditErrorMessages)
        viewModel.rePaymentUiState.observe(this, ::handleRePaymentErrorMessages)
        viewModel.changeCreditLimitUiState.observe(this, ::handleChangeLimitErrorMessages)

        initHeader()

        initClickListeners()

        setupRecyclerView()
    }

    /**
     * Applies one state snapshot in a fixed order: loading indicator, error, success message, then
     * the list. A null message shows no dialog.
     */
    private fun handleUiState(uiState: KhataBookUserListActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleSuccessDialog(uiState.message)
        handleMyUsersState(uiState)
    }

    /**
     * The full user list in uiState and the filtered list from filteredUsers both go through
     * updateList, so whichever emits last decides what is shown.
     */
    private fun handleMyUsersState(uiState: KhataBookUserListActivityViewModel.UiState) {
        updateList(uiState.users)
    }

    private fun initHeader(){
        val headerBinding  = binding.header
        headerBinding.tvHeaderTitle.text = getString(R.string.KhataBook_Users)
        headerBinding.ivWhatsappIcon.hide()
        headerBinding.ivNotificationIcon.hide()
    }

    private fun setupRecyclerView() {
        binding.rvViewPlansRecycler.adapter = adapter
    }

    /**
     * Null and empty are treated alike: the recycler and the sort icon are hidden and the
     * not-found text shows. The adapter keeps its previous items because only a non-empty list is
     * submitted.
     */
    private fun updateList(users: List<KhataBookUsersItem>?) {
        val isEmpty = users.isNullOrEmpty()
        binding.rvViewPlansRecycler.isVisible = !isEmpty
        binding.ivFilter.isVisible = !isEmpty
        binding.tvNotFound.isVisible = isEmpty

        if (!isEmpty){
            adapter.submitList(users)
        }
    }

    /**
     * Returns the let result, null when there is no message, so nothing opens for an empty state.
     */
    private fun handleSuccessDialog(message: String?) = message?.let {
        openSuccessDialog(it)
    }

    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener { handleAnimationBack(KhataBookActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }

        // Runs after every edit, including clearing the box, which sends an empty query to
        // searchUsers.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchUsers(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.etSelectUserType.setOnClickListener { openUserType() }

        // The icon follows currentSortOrder as read after sortByOutstanding returns. If the order
        // is neither ASC nor DESC, the icon stays as it was.
        binding.ivFilter.setOnClickListener {
            viewModel.sortByOutstanding()
            if (viewModel.currentSortOrder == KhataBookUserListActivityViewModel.SortOrder.DESC){
                binding.ivFilter.setImageResource(R.drawable.ic_desc_filter_icon)
            }
            if (viewModel.currentSortOrder == KhataBookUserListActivityViewModel.SortOrder.ASC){
                binding.ivFilter.setImageResource(R.drawable.ic_aesc_filter_icon)
            }
        }
    }

    /**
     * Copies only the five fields the give credit form uses; refNoErrorMessage keeps its last
     * value.
     */
    private fun handleGiveCreditErrorMessages(uiState: KhataBookUserListActivityViewModel.GiveCreditUiState) {
        balanceTypeErrorMessage = uiState.balanceTypeErrorMessage
        amountErrorMessage = uiState.amountErrorMessage
        upFrontMarginErrorMessage = uiState.upFrontMarginErrorMessage
        remarkErrorMessage = uiState.remarkErrorMessage
        tPinErrorMessage = uiState.tPinErrorMessage
    }

    /**
     * Copies the four repayment errors into the shared fields that rePaymentValidation later
     * reads.
     */
    private fun handleRePaymentErrorMessages(uiState: KhataBookUserListActivityViewModel.RePaymentUiState) {
        amountErrorMessage = uiState.amountErrorMessage
        remarkErrorMessage = uiState.remarkErrorMessage
        tPinErrorMessage = uiState.tPinErrorMessage
        refNoErrorMessage = uiState.refNoErrorMessage
    }

    /**
     * The new-limit error travels in amountErrorMessage, which changeLimitValidation applies to
     * textInputLayoutNewLimit.
     */
    private fun handleChangeLimitErrorMessages(uiState: KhataBookUserListActivityViewModel.ChangeCreditLimitUiState) {
        amountErrorMessage = uiState.amountErrorMessage
        tPinErrorMessage = uiState.tPinErrorMessage
    }

    /**
     * Inflated with no parent and cancelable, so back or an outside tap closes it without a
     * reload. Only the OK button dismisses it and asks the view model to fetch the users again.
     */
    private fun openSuccessDialog(message : String){
        val view = LayoutInflater.from(this).inflate(R.layout.success_dialog_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(true)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvSuccessMessage = view.findViewById<AppCompatTextView>(R.id.tvSuccessMessage)
        tvSuccessMessage.text = message
        view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            viewModel.getKhataBookUsers()
        }
        dialog.show()
    }

    /**
     * The chosen label is passed verbatim to setUserType; picking All sends the string All, not a
     * null filter. The popup matches the anchor field's width and is modal, so it takes input
     * until an item is chosen or it is dismissed.
     */
    private fun openUserType() {
        val options = listOf("All", "Distributor", "Retailer")
        val popup = ListPopupWindow(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, options)

        popup.apply {
            setAnchorView(binding.etSelectUserType)
            setAdapter(adapter)
            width = binding.etSelectUserType.width
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                val selected = options[position]
                binding.etSelectUserType.setText(selected)
                viewModel.setUserType(selected)
                dismiss()
            }
        }

        popup.show()
    }

    private fun giveCreditClick(data : KhataBookUsersItem){
        showGiveCreditDialog(data)
    }

    private fun rePaymentClick(data: KhataBookUsersItem) {
        showRePaymentDialog(data)
    }

    private fun changeLimitClick(data: KhataBookUsersItem) {
        showChangeLimitDialog(data)
    }

    /**
     * Must run after the submit call so that the errors the observer has stored by then are the
     * ones drawn on the layouts.
     */
    private fun rePaymentValidation(dialogBinding: RepaymentDialogLayoutBinding){
        dialogBinding.apply {
            textInputLayoutAmount.setTextInputError(amountErrorMessage)
            textInputLayoutTPin.setTextInputError(tPinErrorMessage)
            textInputLayoutRemark.setTextInputError(remarkErrorMessage)
            textInputLayoutRefNo.setTextInputError(refNoErrorMessage)
        }
    }

    private fun changeLimitValidation(dialogBinding: ChangeCreditLimitLayoutBinding){
        dialogBinding.apply {
            textInputLayoutNewLimit.setTextInputError(amountErrorMessage)
            textInputLayoutTPin.setTextInputError(tPinErrorMessage)
        }
    }

    private fun giveCreditValidation(dialogBinding: GiveCreditFormLayoutBinding){
        dialogBinding.apply {
            textInputLayoutBalanceType.setTextInputError(balanceTypeErrorMessage)
            textInputLayoutAmount.setTextInputError(amountErrorMessage)
            textInputLayoutUpFrontMargin.setTextInputError(upFrontMarginErrorMessage)
            textInputLayoutRemark.setTextInputError(remarkErrorMessage)
            textInputLayoutTPin.setTextInputError(tPinErrorMessage)
        }
    }

    /**
     * Inflates a fresh binding each time, so every open starts with empty fields and its own
     * listeners.
     */
    private fun showChangeLimitDialog(data: KhataBookUsersItem) {
        val bindings = ChangeCreditLimitLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(bindings.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        bindings.etNewLimit.clearErrorOnTextChange(bindings.textInputLayoutNewLimit)
        bindings.etTPin.clearErrorOnTextChange(bindings.textInputLayoutTPin)

        bindings.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Submit order matters: the view model validates first, the stored errors are applied,
        // then the dialog may close.
        bindings.btnSubmit.setOnClickListener {
            val amount = bindings.etNewLimit.text.toString().trim()
            val  tPin = bindings.etTPin.text.toString().trim()
            viewModel.onChangeLimitSubmitClick(amount, tPin, data.id)
            changeLimitValidation(bindings)
            // Closing depends only on this local emptiness check; with a blank field the dialog
            // stays open showing the errors just applied.
            if (amount.isNotEmpty() && tPin.isNotEmpty()){
                dialog.dismiss()
                viewModel.allChangeLimitErrorTextChange()
            }
        }
    }

    private fun showRePaymentDialog(data: KhataBookUsersItem){
        val bindings = RepaymentDialogLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(bindings.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        bindings.etAmount.clearErrorOnTextChange(bindings.textInputLayoutAmount)
        bindings.etRemark.clearErrorOnTextChange(bindings.textInputLayoutRemark)
        bindings.etTPin.clearErrorOnTextChange(bindings.textInputLayoutTPin)
        bindings.etRefNo.clearErrorOnTextChange(bindings.textInputLayoutRefNo)

        bindings.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        bindings.btnSubmit.setOnClickListener {
            val amount = bindings.etAmount.text.toString().trim()
            val remark = bindings.etRemark.text.toString().trim()
            val  tPin = bindings.etTPin.text.toString().trim()
            val  refNo = bindings.etRefNo.text.toString().trim()
            viewModel.onRePaymentSubmitClick(amount, remark, refNo, tPin, data.id)
            rePaymentValidation(bindings)
            if (amount.isNotEmpty() && remark.isNotEmpty() && tPin.isNotEmpty() && refNo.isNotEmpty()){
                dialog.dismiss()
                viewModel.allRePaymentErrorTextChange()
            }
        }

        // Echoes whole-rupee input in words; for example 1500 shows INR - (One Thousand Five
        // Hundred). Input with a decimal point fails toLongOrNull and hides the text.
        bindings.etAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString().trim()
                if (input.isNotEmpty()){
                   val number =  input.toLongOrNull()
                    if (number != null){
                        val amountText = numberToWords(number)
                        val finalAmountText = "INR - ($amountText)"
                        bindings.tvAmountText.text = finalAmountText
                        bindings.tvAmountText.visibility = View.VISIBLE
                        return
                    }
                    bindings.tvAmountText.visibility = View.GONE
                }else {
                    bindings.tvAmountText.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The give credit form prefills the margin and balance type, derives the total and echoes both
     * amount and total in words.
     */
    private fun showGiveCreditDialog(data : KhataBookUsersItem){
        val dialogBinding = GiveCreditFormLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        dialogBinding.etAmount.clearErrorOnTextChange(dialogBinding.textInputLayoutAmount)
        dialogBinding.etUpFrontMargin.clearErrorOnTextChange(dialogBinding.textInputLayoutUpFrontMargin)
        dialogBinding.etTotalAmount.clearErrorOnTextChange(dialogBinding.textInputLayoutTotalAmount)
        dialogBinding.etRemark.clearErrorOnTextChange(dialogBinding.textInputLayoutRemark)
        dialogBinding.etTPin.clearErrorOnTextChange(dialogBinding.textInputLayoutTPin)

        // Set before setupTotalAmountCalculator attaches its watcher, so the prefilled margin
        // alone computes no total; the total appears on the first edit of amount or margin.
        dialogBinding.etUpFrontMargin.setText(data.upfrontMargin)

        // The form starts on Main, so balanceType is never blank unless the user clears the field.
        dialogBinding.etBalanceType.setText("Main")

        setupTotalAmountCalculator(dialogBinding)

        dialogBinding.etBalanceType.setOnClickListener {
            showBalanceTypeList(dialogBinding)
        }

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnSubmit.setOnClickListener {
            val balanceType = dialogBinding.etBalanceType.text.toString().trim()
            val amount = dialogBinding.etAmount.text.toString().trim()
            val upFrontMargin = dialogBinding.etUpFrontMargin.text.toString().trim()
            val remark = dialogBinding.etRemark.text.toString().trim()
            val tPin = dialogBinding.etTPin.text.toString().trim()

            // The shown label Main is sent as Recharge; Utility and any other text are sent
            // unchanged.
            val finalBalanceType = when(balanceType){
                "Main" -> "Recharge"
                "Utility" -> "Utility"
                else -> balanceType
            }

            viewModel.onGiveCreditSubmitClick(finalBalanceType, amount, upFrontMargin, remark, tPin, data.id)
            giveCreditValidation(dialogBinding)
            // As in the other forms, the dialog closes only when every trimmed input is non-empty,
            // after the view model has been called.
            if (finalBalanceType.isNotEmpty() && amount.isNotEmpty() && upFrontMargin.isNotEmpty() && remark.isNotEmpty() && tPin.isNotEmpty()){
                dialog.dismiss()
                viewModel.allCreditErrorTextChange()
            }
        }

        dialogBinding.etAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString().trim()
                if (input.isNotEmpty()){
                    val number =  input.toLongOrNull()
                    if (number != null){
                        val amountText = numberToWords(number)
                        val finalAmountText = "INR - ($amountText)"
                        dialogBinding.tvAmountText.text = finalAmountText
                        dialogBinding.tvAmountText.visibility = View.VISIBLE
                        return
                    }
                   dialogBinding.tvAmountText.visibility = View.GONE
                }else {
                    dialogBinding.tvAmountText.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Reads the derived total in words, with the fraction spoken as a plain number: 900.0
        // gives INR - (Nine Hundred Point Zero) and 12.5 gives Twelve Point Five. A trailing point
        // such as 12. counts as fraction zero.
        dialogBinding.etTotalAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString().trim()
                if (input.isNotEmpty()) {
                    val parts = input.split(".")

                    val wholeNumber = parts[0].toLongOrNull()
                    val decimalNumber = if (parts.size > 1 && parts[1].isNotEmpty())
                        parts[1].toLongOrNull() else 0L


                    // Rejects input with more than one point, such as 1.2.3, and any part that
                    // does not parse.
                    if (wholeNumber != null && decimalNumber != null && parts.size <= 2) {
                        // Only fractions below 100 are spoken; 1.234 hides the label. A total of
                        // ten million or more prints as 1.0E7, whose fraction part does not parse,
                        // so the label hides.
                        if (decimalNumber < 100){
                            var finalText = "INR - ("+  numberToWords(wholeNumber)
                            finalText += " Point"

                            if (parts.size > 1)
                                finalText += " " + numberToWords(decimalNumber)

                            finalText += ")"

                            dialogBinding.tvTotalAmountText.text = finalText
                            dialogBinding.tvTotalAmountText.visibility = View.VISIBLE
                            return
                        }
                    }
                    dialogBinding.tvTotalAmountText.visibility = View.GONE
                } else {
                    dialogBinding.tvTotalAmountText.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Spells a whole number using lakh and crore grouping by recursing on quotient and remainder.
     * For example 1234567 is below ten million, so it becomes Twelve Lakh and then 34567 becomes
     * Thirty Four Thousand Five Hundred Sixty Seven.
     */
    private fun numberToWords(number: Long): String {
        if (number == 0L) return "Zero"
        // Negative values are negated and prefixed with Minus.
        if (number < 0L) return "Minus " + numberToWords(-number)

        val units = arrayOf(
            "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"
        )

        val tens = arrayOf(
            "", "", "Twenty", "Thirty", "Forty", "Fifty",
            "Sixty", "Seventy", "Eighty", "Ninety"
        )

        return when {
            // Values below twenty index straight into units; zero returned earlier.
            number < 20 -> units[number.toInt()]

            // Joins the tens word with a units word only when the last digit is non-zero; 40 gives
            // Forty and 47 gives Forty Seven.
            number < 100 -> tens[(number / 10).toInt()] +
                    if (number % 10 != 0L) " " + units[(number % 10).toInt()] else ""

            // Hundreds use units for the leading digit and recurse on the remainder; 305 gives
            // Three Hundred Five.
            number < 1000 -> units[(number / 100).toInt()] +
                    " Hundred" +
                    if (number % 100 != 0L) " " + numberToWords(number % 100) else ""

            // Thousands run up to 99999 before lakh takes over, so 99000 gives Ninety Nine
            // Thousand.
            number < 100000 -> numberToWords(number / 1000) +
                    " Thousand" +
                    if (number % 1000 != 0L) " " + numberToWords(number % 1000) else ""

            // Lakh covers 1 to 99 lakh.
            number < 10000000 -> numberToWords(number / 100000) +
                    " Lakh" +
                    if (number % 100000 != 0L) " " + numberToWords(number % 100000) else ""

            else -> numberToWords(number / 10000000) +
                    " Crore" +
                    if (number % 10000000 != 0L) " " + numberToWords(number % 10000000) else ""
        }
    }

    /**
     * One watcher is shared by the amount and margin fields, so editing either recomputes the
     * total.
     */
    private fun setupTotalAmountCalculator(
        binding: GiveCreditFormLayoutBinding
    ) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Total is the amount less the up-front margin percentage
                val amount = binding.etAmount.text.toString().toDoubleOrNull() ?: 0.0
                // Blank or non-numeric input counts as 0.0, so an empty margin makes the total
                // equal the amount.
                val margin = binding.etUpFrontMargin.text.toString().toDoubleOrNull() ?: 0.0
                // For example amount 1000 and margin 10 give 1000 - 100 = 900.0.
                val total = amount - (amount * margin / 100)
                // Writes Double.toString output such as 900.0, which fires the total-in-words
                // watcher registered later in showGiveCreditDialog.
                binding.etTotalAmount.setText(total.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        binding.etAmount.addTextChangedListener(watcher)
        binding.etUpFrontMargin.addTextChangedListener(watcher)
    }

    /**
     * Main is always offered; Utility is added only when the stored preference is exactly Yes.
     */
    private fun showBalanceTypeList(dialogBinding: GiveCreditFormLayoutBinding) {
        val options = mutableListOf("Main")

        if (preferenceHelper.storedShowUtilityBal == "Yes") {
            options.add("Utility")
        }

        val popup = ListPopupWindow(this)
        popup.setAnchorView(dialogBinding.etBalanceType)

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            options
        )

        popup.setAdapter(adapter)
        popup.width = dialogBinding.etBalanceType.width
        popup.isModal = true

        popup.setOnItemClickListener { _, _, position, _ ->
            dialogBinding.etBalanceType.setText(options[position])
            // The balance type field has no clear-on-text-change hook, so its error is cleared
            // here on selection.
            dialogBinding.textInputLayoutBalanceType.error = null
            dialogBinding.textInputLayoutBalanceType.isErrorEnabled = false
            popup.dismiss()
        }

        popup.show()
    }

    /**
     * A missing user, mobile number or firm name is tolerated: a missing number ends in a toast,
     * and a missing firm name is appended as the text null.
     */
    private fun onClickWhatsApp(userData: KhataBookUsersItem?) {
        val mobileNo = userData?.mobileNo
        // A missing or non-numeric balance becomes 0.0, which opens the chat without prefilled
        // text.
        val balanceOutstanding = userData?.balanceOutstanding?.toDoubleOrNull() ?: 0.0
        val firmName = userData?.firmName

        if (mobileNo.isNullOrEmpty()) {
            showToastMessage(getString(R.string.WhatsApp_number_not_available))
            return
        }

        // wa.me expects digits only, so plus signs and spaces are removed; other separators such
        // as dashes stay.
        val cleanNumber = mobileNo.replace("+", "").replace(" ", "")

        // Build dynamic text, only when there is an outstanding balance
        val message = if (balanceOutstanding > 0.0) buildString {
            append(getString(R.string.Hello))
            append(" $firmName ")
            append(getString(R.string.You_have_an_outstanding_balance_of))
            append(" \u20b9$balanceOutstanding ")
            append(getString(R.string.Kindly_settle_it_at_the_earliest))
        } else null

        // Uri.encode percent-encodes the message so spaces and the currency symbol survive in the
        // query.
        val urlWithText = if (message != null)
            "https://wa.me/$cleanNumber?text=${Uri.encode(message)}"
        else
            "https://wa.me/$cleanNumber"

        // The consumer app is tried before the business app; an ActivityNotFoundException moves on
        // to the next package.
        val packages = listOf("com.whatsapp", "com.whatsapp.w4b")

        for (pkg in packages) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithText)).apply {
                    setPackage(pkg)
                }
                startActivity(intent)
                return
            } catch (_: ActivityNotFoundException) {
            }
        }

        // Reached only when neither package could handle the link.
        showToastMessage(getString(R.string.WhatsApp_not_installed))
    }

    /**
     * ACTION_DIAL opens the dialer with the trimmed number filled in and places no call, so no
     * call permission is needed.
     */
    private fun onClickCall(number: String?) {
        if (!number.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = "tel:${number.trim()}".toUri()
            }
            startActivity(intent)
        } else {
            showToastMessage(getString(R.string.Mobile_number_not_available))
        }
    }

}

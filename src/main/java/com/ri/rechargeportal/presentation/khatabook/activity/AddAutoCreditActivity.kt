/*
 * Drives a form for creating an auto-credit rule: the recipient comes from a users dialog, the
 * trigger type and time come from popup lists, and amounts and a PIN are typed in. Submit hands
 * every field, trimmed, to the view model. Results come back through two LiveData streams: one for
 * loading, error and success dialogs, and one with per-field error messages. Text watchers keep a
 * computed total (credit plus an up-front margin percentage) and spelled-out amount labels in
 * Indian numbering in step with the inputs. The chosen type decides whether the time field, the
 * minimum-balance field or both are shown.
 */
package com.ri.rechargeportal.presentation.khatabook.activity

import android.app.AlertDialog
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
import com.ri.rechargeportal.databinding.ActivityAddAutoCreditBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.khatabook.dialog.UsersDialogForAutoCredit
import com.ri.rechargeportal.presentation.khatabook.viewmodel.AddAutoCreditActivityViewModel
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddAutoCreditActivity : BaseActivity() {
    private val viewModel: AddAutoCreditActivityViewModel by viewModel()
    private lateinit var binding: ActivityAddAutoCreditBinding
    /**
     * Id of the user picked in the users dialog. It stays null until a pick is made and is
     * submitted next to the displayed firm name.
     */
    private var selectedUserID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAutoCreditBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false

        initHeader()
        initClickListeners()
        handleErrorTextChange()
        setupTotalAmountCalculator()

        // Both observers follow this activity's lifecycle. Loading, error and success go through
        // handleUiState. Per-field validation messages arrive separately through
        // saveAutoCreditUiState.
        viewModel.uiState.observe(this) { uiState -> handleUiState(uiState) }
        viewModel.saveAutoCreditUiState.observe(this) { uiState -> handleErrorMessages(uiState) }
    }

    /**
     * Every emission applies all three parts. A state whose message is non-null opens the success
     * dialog each time it is delivered, including when LiveData replays its last value to a new
     * observer.
     */
    private fun handleUiState(uiState: AddAutoCreditActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleSuccessDialog(uiState.message)
    }

    private fun handleSuccessDialog(message: String?) { if (message != null) openSuccessDialog(message) }

    /**
     * The window background is made transparent so that only the inflated layout's own look shows.
     * OK dismisses the dialog, calls allErrorTextChange and navigates back to AutoCreditActivity.
     */
    private fun openSuccessDialog(message: String) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.success_dialog_layout, null)
        val builder = AlertDialog.Builder(this).setView(dialogView).setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvMessage = dialogView.findViewById<AppCompatTextView>(R.id.tvSuccessMessage)
        tvMessage.text = message

        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        btnOk.setOnClickListener {
            alertDialog.dismiss()
            viewModel.allErrorTextChange()
            handleAnimationBack(AutoCreditActivity())
        }
        alertDialog.show()
    }

    private fun initHeader() {
        val headerBinding = binding.header
        headerBinding.tvHeaderTitle.text = getString(R.string.Add_Auto_Credit)
        headerBinding.ivWhatsappIcon.hide()
        headerBinding.ivNotificationIcon.hide()
    }

    private fun initClickListeners() {
        // This runs before setupTotalAmountCalculator adds its watcher, so it computes no total.
        // The margin still starts parsable, so typing a credit amount alone yields a total.
        binding.etUpFrontMargin.setText("0")
        binding.header.ivBack.setOnClickListener { handleAnimationBack(AutoCreditActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        binding.etUser.setOnClickListener { openUsersDialog() }
        binding.btnSubmit.setOnClickListener {
            // Map the displayed type label to the submitted value; other text is passed as is
            val type = when (val selectedType = binding.etType.text.toString().trim()) {
                "On Time + Balance" -> "TimeBalance"
                "Minimum Balance" -> "Balance"
                "On Time" -> "Time"
                else -> selectedType
            }
            // Validation is left to the view model, which reports through saveAutoCreditUiState.
            // Fields hidden by toggleFieldsVisibility are still read and sent with whatever text
            // they hold.
            viewModel.onSubmitClick(
                binding.etCreditAmount.text.toString().trim(),
                binding.etUser.text.toString().trim(),
                selectedUserID,
                binding.etTPin.text.toString().trim(),
                type,
                binding.etMinBal.text.toString().trim(),
                binding.etTime.text.toString().trim(),
                binding.etUpFrontMargin.text.toString().trim()
            )
        }
        binding.etType.setOnClickListener { showTypeList() }
        binding.etTime.setOnClickListener { showTimeList() }

        // The label only covers whole numbers. Text such as "12.5", or digits beyond Long range,
        // fail toLongOrNull and hide the label. For example, "150000" shows "INR - (One Lakh Fifty
        // Thousand)".
        binding.etCreditAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                if (text.isNotEmpty()) {
                    val number = text.toLongOrNull()
                    if (number != null) {
                        binding.tvAmountText.text = "INR - (" + numberToWords(number) + ")"
                        binding.tvAmountText.visibility = View.VISIBLE
                    } else binding.tvAmountText.visibility = View.GONE
                } else binding.tvAmountText.visibility = View.GONE
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The calculator writes this field as a two-decimal string, so it is split at the dot into
        // whole and fractional parts. For example, "1020.50" becomes "INR - (One Thousand Twenty
        // Point Fifty)" and "1020.05" becomes "... Point Zero Five)".
        binding.etTotalAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                if (text.isNotEmpty()) {
                    val parts = text.split(".")
                    val mainValue = parts[0].toLongOrNull()
                    val decimalPart = if (parts.size > 1 && parts[1].isNotEmpty()) parts[1].toLongOrNull() else 0L

                    // More than one dot, a non-numeric part, or a fraction of 100 or more hides
                    // the label instead of spelling it out.
                    if (mainValue != null && decimalPart != null && parts.size <= 2 && decimalPart < 100) {
                        var result = "INR - (" + numberToWords(mainValue) + " Point"
                        if (parts.size > 1) { result += " " + (if (parts[1].startsWith("0") && decimalPart != 0L) "Zero " else "") + numberToWords(decimalPart) }
                        result += ")"
                        binding.tvTotalAmountText.text = result
                        binding.tvTotalAmountText.visibility = View.VISIBLE
                    } else binding.tvTotalAmountText.visibility = View.GONE
                } else binding.tvTotalAmountText.visibility = View.GONE
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Spells out a value in Indian grouping by recursing on quotient and remainder: thousands
     * below a lakh, lakhs below a crore, and crores above that. The crore count is itself
     * recursed, so very large values nest. For example, 12345678 becomes "One Crore" + "Twenty
     * Three Lakh" + "Forty Five Thousand" + "Six Hundred Seventy Eight".
     */
    private fun numberToWords(number: Long): String {
        // Only a top-level zero reaches here. Recursive calls get either a quotient of at least 1
        // or a remainder already checked to be nonzero.
        if (number == 0L) return "Zero"
        if (number < 0) return "Minus " + numberToWords(-number)

        val ones = arrayOf("", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen")
        // Slots 0 and 1 are never read, because values below 20 are taken from ones.
        val tens = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")

        return when {
            number < 20 -> ones[number.toInt()]
            number < 100 -> {
                val remainder = number % 10
                tens[(number / 10).toInt()] + if (remainder != 0L) " " + ones[remainder.toInt()] else ""
            }
            number < 1000 -> {
                val remainder = number % 100
                ones[(number / 100).toInt()] + " Hundred" + if (remainder != 0L) " " + numberToWords(remainder) else ""
            }
            number < 100000 -> {
                val remainder = number % 1000
                numberToWords(number / 1000) + " Thousand" + if (remainder != 0L) " " + numberToWords(remainder) else ""
            }
            number < 10000000 -> {
                val remainder = number % 100000
                numberToWords(number / 100000) + " Lakh" + if (remainder != 0L) " " + numberToWords(remainder) else ""
            }
            else -> {
                val remainder = number % 10000000
                numberToWords(number / 10000000) + " Crore" + if (remainder != 0L) " " + numberToWords(remainder) else ""
            }
        }
    }

    /**
     * All seven fields are refreshed from each emission, so a message missing from the state is
     * applied to its field just like a present one.
     */
    private fun handleErrorMessages(uiState: AddAutoCreditActivityViewModel.SaveAutoCreditUiState) {
        setTextInputError(binding.textInputLayoutUser, uiState.userErrorMessage)
        setTextInputError(binding.textInputLayoutType, uiState.typeErrorMessage)
        setTextInputError(binding.textInputLayoutMinBal, uiState.balErrorMessage)
        setTextInputError(binding.textInputLayoutTime, uiState.timeErrorMessage)
        setTextInputError(binding.textInputLayoutCreditAmount, uiState.creditAmountErrorMessage)
        setTextInputError(binding.textInputLayoutUpFrontMargin, uiState.upFrontErrorMessage)
        setTextInputError(binding.textInputLayoutTPin, uiState.tPinErrorMessage)
    }

    /**
     * Only free-typed fields clear their error on edit. The user, type and time fields clear
     * theirs inside their own picker callbacks.
     */
    private fun handleErrorTextChange() {
        clearErrorOnTextChange(binding.etMinBal, binding.textInputLayoutMinBal)
        clearErrorOnTextChange(binding.etCreditAmount, binding.textInputLayoutCreditAmount)
        clearErrorOnTextChange(binding.etUpFrontMargin, binding.textInputLayoutUpFrontMargin)
        clearErrorOnTextChange(binding.etTPin, binding.textInputLayoutTPin)
    }

    /**
     * The pick callback stores the id for submission, shows the firm name and clears any user
     * error.
     */
    private fun openUsersDialog() {
        UsersDialogForAutoCredit { selectedUser ->
            selectedUserID = selectedUser.id
            binding.etUser.setText(selectedUser.firmName)
            binding.textInputLayoutUser.error = null
            binding.textInputLayoutUser.isErrorEnabled = false
        }.show(supportFragmentManager, "UsersDialog")
    }

    /**
     * These labels must match those in the submit mapping and in toggleFieldsVisibility, or the
     * type will not be translated and the fields will not toggle. The popup is as wide as the
     * field and modal.
     */
    private fun showTypeList() {
        val items = listOf("On Time", "Minimum Balance", "On Time + Balance")
        val popupWindow = ListPopupWindow(this)
        popupWindow.anchorView = binding.etType
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        popupWindow.setAdapter(adapter)
        popupWindow.width = binding.etType.width
        popupWindow.isModal = true

        popupWindow.setOnItemClickListener { _, _, position, _ ->
            val selectedType = items[position]
            binding.etType.setText(selectedType)
            binding.textInputLayoutType.error = null
            binding.textInputLayoutType.isErrorEnabled = false
            toggleFieldsVisibility(selectedType)
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    /**
     * Any other text leaves the current visibility unchanged.
     */
    private fun toggleFieldsVisibility(selectedType: String) {
        when (selectedType) {
            "On Time" -> {
                binding.textInputLayoutTime.visible()
                binding.textInputLayoutMinBal.hide()
            }
            "Minimum Balance" -> {
                binding.textInputLayoutTime.hide()
                binding.textInputLayoutMinBal.visible()
            }
            "On Time + Balance" -> {
                binding.textInputLayoutTime.visible()
                binding.textInputLayoutMinBal.visible()
            }
        }
    }

    /**
     * Only the hour and minute fields are reset, so the calendar keeps today's date and seconds.
     * The format shows hours and minutes only.
     */
    private fun showTimeList() {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 30)

        // Half-hour slots from 12:30 AM up to 11:30 PM
        val timeList = mutableListOf<String>()
        // Each pass records a slot and then steps 30 minutes. After 23:30 is recorded, the step
        // wraps to 00:00 and the loop ends, giving 47 slots. The 23 with minutes above 30 test is
        // never the one that stops it.
        do {
            // The AM/PM marker is upper-cased so the list reads the same in locales that write it
            // in lower case.
            timeList.add(timeFormat.format(calendar.time).uppercase(Locale.getDefault()))
            calendar.add(Calendar.MINUTE, 30)
        } while (!(calendar.get(Calendar.HOUR_OF_DAY) == 23 && calendar.get(
                Calendar.MINUTE
            ) > 30) && !(calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0)
        )

        val popupWindow = ListPopupWindow(this)
        popupWindow.anchorView = binding.etTime
        popupWindow.setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                timeList
            )
        )
        popupWindow.width = binding.etTime.width
        popupWindow.isModal = true

        // A pick writes the slot text and clears the time error.
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            binding.etTime.setText(timeList[position])
            binding.textInputLayoutTime.error = null
            binding.textInputLayoutTime.isErrorEnabled = false
            popupWindow.dismiss()
        }

        popupWindow.show()
    }

    /**
     * One watcher is shared by both fields, so editing either recomputes the total as credit × (1
     * + margin / 100). For example, credit 1000 with margin 2 gives 1000 + 20 = 1020.00. Decimals
     * parse here, unlike in the credit label watcher.
     */
    private fun setupTotalAmountCalculator() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val creditAmount = binding.etCreditAmount.text.toString().trim().toDoubleOrNull()
                val upFrontMargin = binding.etUpFrontMargin.text.toString().trim().toDoubleOrNull()

                // If either field fails to parse, the total keeps its last written value rather
                // than being cleared.
                if (creditAmount != null && upFrontMargin != null) {
                    val totalAmount = creditAmount + (creditAmount * upFrontMargin / 100)
                    // Writing here fires the etTotalAmount watcher, which rebuilds the spelled-out
                    // total label.
                    binding.etTotalAmount.setText(String.format("%.2f", totalAmount))
                }
            }
        }

        binding.etCreditAmount.addTextChangedListener(textWatcher)
        binding.etUpFrontMargin.addTextChangedListener(textWatcher)
    }

}

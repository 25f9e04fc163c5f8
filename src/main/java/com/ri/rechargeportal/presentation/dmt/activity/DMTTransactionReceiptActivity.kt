/*
 * Shows the receipt for one money transfer. onCreate puts the receipt layout inside the base
 * screen's container, asks the view model to load the details for the DMT_ID and typeKey extras,
 * and then observes two LiveData streams: one carries the loading and error state, the other the
 * receipt fields. The click listeners handle back, support, WhatsApp, notifications, sharing and a
 * resend. The resend passes the remitter and beneficiary extras it received on to
 * TransferActivity. The trackClick extra decides where back leads and whether resend is offered.
 */
package com.ri.rechargeportal.presentation.dmt.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityDmttransactionReceiptBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.dmt.viewmodel.DMTTransactionReceiptActivityViewModel
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DMTTransactionReceiptActivity : BaseActivity() {

    private lateinit var binding: ActivityDmttransactionReceiptBinding

    private val viewModel: DMTTransactionReceiptActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmttransactionReceiptBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Pull-to-refresh is turned off, so the details are requested only once, from onCreate.
        baseBinding.swipeToRefresh.isEnabled = false
        // The load starts before the observers are attached. LiveData hands its latest value to an
        // observer when it subscribes, so a result that arrives early is still shown.
        viewModel.getDMTTransactionDetails(
            intent.getStringExtra("DMT_ID"), intent.getStringExtra("typeKey")
        )
        initHeader()
        initClickListeners()
        viewModel.uiState.observe(
            this, ::handleUiState
        )
        viewModel.detailsUiState.observe(
            this, ::handleDetailsUiState
        )
    }

    /**
     * Passes the loading flag and the error to BaseActivity's shared progress and error dialog
     * helpers.
     */
    private fun handleUiState(
        uiState: DMTTransactionReceiptActivityViewModel.UiState
    ) = with(binding) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
    }

    private fun handleDetailsUiState(
        uiState: DMTTransactionReceiptActivityViewModel.DetailsUiState
    ) = with(binding) {
        // When details is null, every plain text field is set to null and shows empty.
        tvNameValue.text = uiState.details?.senderName
        tvMobileNumberValue.text = uiState.details?.senderMobileNo
        tvBeneficiaryNameValue.text = uiState.details?.beneficiaryName
        tvAccountNumberValue.text = uiState.details?.beneficiaryAccountNo
        tvIFSCCodeValue.text = uiState.details?.beneficiaryIFSCCode
        // The rupee sign is joined to the value by string templating, so a surcharge of 10 shows
        // "₹10". With null details this reads "₹null" instead of blank.
        tvTransactionFeeValue.text = "\u20b9${uiState.details?.surcharge}"
        tvDateAndTimeValue.text = uiState.details?.dateTime
        tvUTRNoValue.text = uiState.details?.uTRNo
        tvStatusValue.text = uiState.details?.status
        tvAgentIdValue.text = uiState.details?.agentId
        tvAgentNameValue.text = uiState.details?.agentName
        tvAgentLocationValue.text = uiState.details?.agentLocation
        tvAmountValue.text = "\u20b9${uiState.details?.amount}"
        tvTotalAmountValue.text = "\u20b9${uiState.details?.totalAmount}"
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.Money_Transfer)
    }

    private fun initClickListeners() = with(binding) {
        header.ivBack.setOnClickListener {
            // FROM_DMT_REPORT marks a receipt opened from the transaction report, so back returns
            // there. Any other value, or no extra at all, goes to the dashboard.
            if (intent.getStringExtra("trackClick") == "FROM_DMT_REPORT") {
                onBackPressedDispatcher.onBackPressed()
            } else {
                handleFinishAnimationWithBack(DashboardActivity())
            }
        }
        header.flSupport.setOnClickListener {
            openSupportDialog()
        }
        header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }
        header.ivNotificationIcon.setOnClickListener {
            handleRedirection(NotificationActivity())
        }
        // The bottom back button ignores trackClick and always goes to the dashboard.
        btnBack.setOnClickListener {
            handleFinishAnimationWithBack(DashboardActivity())
        }
        btnShare.setOnClickListener {
            shareCurrentScreen(clReceipt)
        }
        btnSendAgain.setOnClickListener {
            // Reopen the transfer screen with the same remitter and beneficiary
            val transferIntent = Intent(this@DMTTransactionReceiptActivity, TransferActivity::class.java)
            transferIntent.putExtra("typeKey", intent.getStringExtra("typeKey"))
            // The remitter and beneficiary are read as plain Parcelable, so whatever type the
            // caller stored is passed on unchanged. A missing extra is forwarded as null.
            transferIntent.putExtra("REMITTER_DATA", intent.getParcelableExtra<Parcelable>("REMITTER_DATA"))
            transferIntent.putExtra("BENEFICIARY_DATA", intent.getParcelableExtra<Parcelable>("BENEFICIARY_DATA"))
            transferIntent.putExtra("utilityBal", intent.getStringExtra("utilityBal"))
            startActivity(
                transferIntent,
                ActivityOptionsCompat.makeCustomAnimation(
                    this@DMTTransactionReceiptActivity, R.anim.pop_enter, R.anim.pop_exit
                ).toBundle()
            )
            // Finishing removes this receipt from the back stack, so backing out of the new
            // transfer does not return to the old receipt.
            finish()
        }
        // Resend is offered only when the receipt was not opened from the report, matching the
        // header back behaviour above.
        if (intent.getStringExtra("trackClick") == "FROM_DMT_REPORT") {
            btnSendAgain.hide()
        } else {
            btnSendAgain.visible()
        }
    }
}

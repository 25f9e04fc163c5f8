/*
 * The launcher screen: loads the account's default settings into the stored preferences and
 * offers the app's screens. Add Fund Online opens with the account's current balances.
 */
package com.ri.rechargeportal.presentation.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ri.rechargeportal.domain.login.usecase.DefaultSettingsUseCase
import com.ri.rechargeportal.domain.reports.usecase.GetBalanceUseCase
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivity
import com.ri.rechargeportal.presentation.base.SimpleScreenActivity
import com.ri.rechargeportal.presentation.khatabook.activity.AutoCreditActivity
import com.ri.rechargeportal.presentation.khatabook.activity.KhataBookActivity
import com.ri.rechargeportal.presentation.users.MyUsersActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Each link is a lambda that builds a bare activity instance, used only so handleRedirection can
 * read its class.
 */
class DashboardActivity : SimpleScreenActivity(
    "Dashboard",
    links = listOf(
        "Add Fund Online" to { AddFundOnlineActivity() },
        "Khata Book" to { KhataBookActivity() },
        "Auto Credit" to { AutoCreditActivity() },
        "My Users" to { MyUsersActivity() }
    )
) {
    private val defaultSettingsUseCase: DefaultSettingsUseCase by inject()
    private val getBalanceUseCase: GetBalanceUseCase by inject()

    // Every link other than Add Fund Online uses the base start. Add Fund Online first fetches the
    // balances so they can travel as extras.
    override fun handleRedirection(activity: Activity) {
        if (activity !is AddFundOnlineActivity) return super.handleRedirection(activity)
        lifecycleScope.launch {
            try {
                val balance = getBalanceUseCase.getBalance()
                // Only the exact status "Success" opens the screen. Any other status shows the
                // server message, and a null message shows nothing because showErrorDialog skips
                // it.
                if (balance.status == "Success") {
                    startActivity(Intent(this@DashboardActivity, AddFundOnlineActivity::class.java)
                        .putExtra("mainBal", balance.mainBal).putExtra("utilityBal", balance.utilityBal))
                } else showErrorDialog(balance.message)
            } catch (e: Exception) {
                // Thrown failures also end in the error dialog, but a null exception message
                // leaves the tap with no visible result.
                showErrorDialog(e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, a rotation included. lifecycleScope cancels the request when the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                val settings = defaultSettingsUseCase.getDefaultSettings()
                // Preferences are written only on success, so a failed load keeps the values
                // stored earlier. openSupportDialog and onClickWhatsApp read storedSupportContact.
                if (settings.status == "Success") {
                    preferenceHelper.storedShowUtilityBal = settings.showUtilityBal
                    preferenceHelper.storedQKYCRef = settings.qkycRef
                    preferenceHelper.storedSupportContact = settings.supportContact
                } else showErrorDialog(settings.message)
            } catch (e: Exception) {
                showErrorDialog(e.message)
            }
        }
    }
}

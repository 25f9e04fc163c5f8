/*
 * The launcher screen: loads the account's default settings into the stored preferences and
 * offers the app's screens.
 */
package com.ri.rechargeportal.presentation.dashboard

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ri.rechargeportal.domain.login.usecase.DefaultSettingsUseCase
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivity
import com.ri.rechargeportal.presentation.base.SimpleScreenActivity
import com.ri.rechargeportal.presentation.khatabook.activity.AutoCreditActivity
import com.ri.rechargeportal.presentation.khatabook.activity.KhataBookActivity
import com.ri.rechargeportal.presentation.users.MyUsersActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            try {
                val settings = defaultSettingsUseCase.getDefaultSettings()
                if (settings.status == "Success") {
                    preferenceHelper.storedShowUtilityBal = settings.showUtilityBal
                    preferenceHelper.storedQKYCRef = settings.qkycRef
                } else showErrorDialog(settings.message)
            } catch (e: Exception) {
                showErrorDialog(e.message)
            }
        }
    }
}

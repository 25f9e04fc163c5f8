/*
 * Lists the payment gateways the account may use to add fund. The settings come from the view
 * model: a single usable gateway opens its form at once (its back then leads to the dashboard),
 * several are offered as buttons, and none
 * leaves a not-found message. The form receives the gateway's settings under "gateway_data" and
 * the balances this screen was given.
 */
package com.ri.rechargeportal.presentation.addfund

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.presentation.base.SimpleScreenActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddFundOnlineActivity : SimpleScreenActivity("Add Fund Online") {
    private val viewModel: AddFundOnlineActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.uiState.observe(this) {
            handleLoading(it.loading)
            showErrorDialog(it.error)
        }
        viewModel.gatewayResult.observe(this, ::handleGatewayResult)
        viewModel.getPaymentGatewaySettings()
    }

    private fun handleGatewayResult(result: AddFundOnlineActivityViewModel.GatewayListResult) {
        val items = findViewById<LinearLayout>(R.id.llItems)
        items.removeAllViews()
        when (result) {
            is AddFundOnlineActivityViewModel.GatewayListResult.Single -> openForm(result.data, trackClick = false)
            is AddFundOnlineActivityViewModel.GatewayListResult.Multiple -> result.list.orEmpty().forEach { gateway ->
                items.addView(MaterialButton(this).apply {
                    text = gateway.details?.name ?: gateway.details?.value
                    setOnClickListener { openForm(gateway) }
                })
            }
            AddFundOnlineActivityViewModel.GatewayListResult.Empty ->
                findViewById<TextView>(R.id.tvMessage).text = "No payment gateway available"
        }
    }

    private fun openForm(gateway: GatewaySettingsData?, trackClick: Boolean = true) {
        startActivity(
            Intent(this, AddFundOnlineFormActivity::class.java)
                .putExtra("gateway_data", gateway)
                .putExtra("mainBal", intent.getStringExtra("mainBal"))
                .putExtra("utilityBal", intent.getStringExtra("utilityBal"))
                .putExtra("trackClick", trackClick)
        )
    }
}

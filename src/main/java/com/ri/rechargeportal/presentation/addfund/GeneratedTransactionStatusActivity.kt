/*
 * Shows a generated gateway transaction while it is paid: the order, a QR image when one was made,
 * the payment countdown, and the status that the view model polls until it is settled.
 */
package com.ri.rechargeportal.presentation.addfund

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.presentation.base.SimpleScreenActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneratedTransactionStatusActivity : SimpleScreenActivity("Payment Status") {
    private val viewModel: AddFundOnlineActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 13 the typed getParcelableExtra overload is used, and older versions fall
        // back to the deprecated untyped one. Either way data may be null, so the order id and
        // amount below default to empty text.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gateway_data", GenerateGatewayTransactionItem::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra("gateway_data")
        }
        findViewById<TextView>(R.id.tvMessage).text = "Order : ${data?.orderID.orEmpty()}\nAmount : \u20b9${data?.orderAmount.orEmpty()}"
        val items = findViewById<LinearLayout>(R.id.llItems)
        // qrBitmap holds a file path, not image data. An absent or empty path adds no image, and
        // then the timer and status rows are the first items.
        intent.getStringExtra("qrBitmap")?.takeIf { it.isNotEmpty() }?.let { path ->
            items.addView(ImageView(this).apply { setImageBitmap(BitmapFactory.decodeFile(path)) })
        }
        val timer = TextView(this).also { items.addView(it) }
        val status = TextView(this).also { items.addView(it) }
        viewModel.uiState.observe(this) {
            handleLoading(it.loading)
            showErrorDialog(it.error)
        }
        viewModel.timerText.observe(this) { timer.text = it }
        // Only a state with non-null paymentStatusData changes the text, so an update without it
        // leaves the last status showing.
        viewModel.paymentStatusUiState.observe(this) { state ->
            state.paymentStatusData?.let { status.text = "Status : ${it.status.orEmpty()}" }
        }
        // The countdown starts before polling. Both run in the view model and reach this screen
        // only through timerText and paymentStatusUiState.
        viewModel.startPaymentTimer()
        // A null order id is passed on as is, together with the flow name read from
        // PAYMENT_GATEWAY_FLOW.
        viewModel.getPaymentStatus(data?.orderID, intent.getStringExtra("PAYMENT_GATEWAY_FLOW"))
    }
}

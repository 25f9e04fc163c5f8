/*
 * The app's jobs, each run through its view model, use case, repository and API service against
 * the replacement server, with the server's errors reaching the view model's error path.
 */
package com.ri.rechargeportal

import androidx.lifecycle.LiveData
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.google.android.material.card.MaterialCardView
import com.ri.rechargeportal.b2cModule.presentation.cashback.viewmodel.CashBackReportActivityViewModel
import com.ri.rechargeportal.data.movetowallet.mapper.ExchangeSettingsMapper
import com.ri.rechargeportal.data.movetowallet.model.BalanceExchangeSettingsResponse
import com.ri.rechargeportal.data.movetowallet.model.ExchangeCategoryResponse
import com.ri.rechargeportal.data.movetowallet.model.ExchangeSettingsDataResponse
import com.ri.rechargeportal.data.movetowallet.model.ExchangeSettingsResponse
import com.ri.rechargeportal.data.movetowallet.model.TypeValueResponse
import com.ri.rechargeportal.domain.report.model.todaySummary.AEPSItem
import com.ri.rechargeportal.domain.report.model.todaySummary.RechargeItem
import com.ri.rechargeportal.domain.report.model.todaySummary.UtilityItem
import com.ri.rechargeportal.presentation.profile.newFlow.viewmodel.ManualKYCEditProfileAndCompanyDetailsActivityViewModel
import com.ri.rechargeportal.b2cModule.presentation.profile.activity.KYCVerificationDetailsActivity
import com.ri.rechargeportal.presentation.profile.newUI.EditProfileDetailsActivity
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivity
import com.ri.rechargeportal.presentation.report.adapter.todaySummary.AEPSSummaryAdapter
import com.ri.rechargeportal.presentation.report.adapter.todaySummary.RechargeSummaryAdapter
import com.ri.rechargeportal.presentation.report.adapter.todaySummary.UtilitySummaryAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.easebuzz.payment.kit.PWECouponsActivity
import com.phonepe.intent.sdk.api.PhonePeCheckoutActivity
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.presentation.addfund.WebViewFlowActivity
import com.ri.rechargeportal.presentation.aeps.activity.AEPSWebViewActivity
import com.ri.rechargeportal.presentation.dmt.activity.DMTTransactionReceiptActivity
import com.ri.rechargeportal.presentation.khatabook.activity.AddAutoCreditActivity
import com.ri.rechargeportal.presentation.khatabook.activity.KhataBookUserListActivity
import com.ri.rechargeportal.presentation.transactions.TransactionReceiptActivity
import com.ri.rechargeportal.presentation.users.MyUsersActivity
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivityViewModel
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineFormActivity
import com.ri.rechargeportal.presentation.addfund.GeneratedTransactionStatusActivity
import com.ri.rechargeportal.presentation.accountledger.AccountLedgerActivityViewModel
import com.ri.rechargeportal.presentation.aeps.viewmodel.AEPSServiceActivationActivityViewModel
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.dmt.viewmodel.DMTTransactionReceiptActivityViewModel
import com.ri.rechargeportal.presentation.khatabook.viewmodel.AddAutoCreditActivityViewModel
import com.ri.rechargeportal.presentation.khatabook.viewmodel.KhataBookUserListActivityViewModel
import com.ri.rechargeportal.presentation.users.MyUsersActivityViewModel
import com.ri.rechargeportal.stubserver.PortalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * One server per test instance; setUp starts it and tearDown stops it.
     */
    private val server = PortalServer()
    /**
     * A getter, so each use builds a new PreferenceHelper over the application's stored
     * preferences rather than keeping one.
     */
    private val prefs get() = PreferenceHelper(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server.start()
        // Set before any view model is resolved, so the API calls made during the test go to this
        // server.
        System.setProperty("rechargeportal.api.url", server.url)
        // Every test starts logged in as 9876543210, the account whose balances the tests check.
        prefs.storeUserId("9876543210")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Resolves the type from Koin's global container, so the view model comes with its use cases
     * and repositories wired as in the app.
     */
    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    /**
     * Up to 200 rounds of running queued main-thread work, checking the value and sleeping 25 ms,
     * about 5 seconds in all; the sleep gives network calls on other threads time to finish. On
     * time-out the error shows the last value.
     */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.let { if (done(it)) return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out: ${data.value}")
    }

    /**
     * String extras go in as strings and everything else is cast to Parcelable, so a null or any
     * other type fails with a cast error.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (key, value) -> if (value is String) intent.putExtra(key, value) else intent.putExtra(key, value as android.os.Parcelable) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * A RecyclerView makes no rows until measured and laid out; this fixes it at 480 by 2000
     * pixels, and a position not laid out within that height fails the `!!`.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun awaitTrue(done: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    /**
     * Every child of llItems is cast to TextView, and a label with no matching child throws from
     * `first`.
     */
    private fun Activity.button(label: String) =
        findViewById<android.widget.LinearLayout>(R.id.llItems).let { items -> (0 until items.childCount).map(items::getChildAt).first { (it as TextView).text == label } }

    @Test
    fun dashboardStoresTheDefaultSettingsAndOpensAddFundWithTheBalances() {
        // With RazorPay as the only gateway, the gateway list passes straight on to the form
        // below.
        server.gateways = listOf("RazorPay")
        val dashboard = open(DashboardActivity::class.java)
        // The dashboard stores its default settings in the background; the KYC flag arriving marks
        // that the others are stored too.
        awaitTrue { prefs.storedQKYCRef == "No" }
        assertEquals("Yes", prefs.storedShowUtilityBal)
        assertEquals(server.supportContact, prefs.storedSupportContact)
        dashboard.button("Add Fund Online").performClick()
        var next: Intent? = null
        awaitTrue { next = shadowOf(dashboard).nextStartedActivity; next != null }
        // The dashboard hands its main and utility balances on as strings.
        assertEquals("5000.00" to "0.00", next!!.getStringExtra("mainBal") to next!!.getStringExtra("utilityBal"))
        val list = Robolectric.buildActivity(AddFundOnlineActivity::class.java, next).setup().get()
        awaitTrue { next = shadowOf(list).nextStartedActivity; next != null }
        val form = Robolectric.buildActivity(AddFundOnlineFormActivity::class.java, next).setup().get()
        assertEquals("5000.00", form.findViewById<TextView>(R.id.tvMainBalance).text.toString())
        // Back from the form starts the dashboard rather than returning to the list.
        form.onBackPressedDispatcher.onBackPressed()
        assertEquals(DashboardActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
    }

    @Test
    fun addFundSendsAnAccountWithoutEKycToItsKycStep() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.getPaymentGatewaySettings()
        // Both users pay through the PayTM entry of the gateway list.
        val gateway = (await(model.gatewayResult) { true } as AddFundOnlineActivityViewModel.GatewayListResult.Multiple).list!!.first { it.details?.value == "PayTM" }
        for ((user, target) in listOf("9123456780" to KYCVerificationDetailsActivity::class.java, "9988776655" to EditProfileDetailsActivity::class.java)) {
            prefs.storeUserId(user)
            // Cleared so the wait below is met only by the value the dashboard stores for the user
            // now logged in.
            prefs.storedQKYCRef = null
            open(DashboardActivity::class.java)
            awaitTrue { prefs.storedQKYCRef != null }
            val form = open(AddFundOnlineFormActivity::class.java, "gateway_data" to gateway)
            form.findViewById<EditText>(R.id.etAmount).setText("500")
            form.findViewById<View>(R.id.btnAddFund).performClick()
            awaitTrue { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnKYC) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnKYC).performClick()
            // Each user's KYC state sends the KYC button to a different screen.
            assertEquals(target.name, shadowOf(form).nextStartedActivity.component?.className)
        }
        // No order is made for an account that is stopped at its KYC step.
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun addFundCreatesAnOrderForTheChosenGatewayThatStaysUnpaid() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.onFundActionClick("UPI", "Recharge", "500", true, "PayTM", "", "No", null)
        val route = await(model.addFundUiState) { it.route != null }.route
        assertTrue(route is AddFundOnlineActivityViewModel.Route.PayTM)
        // Exactly one order of 500.0 exists after the action.
        val order = server.orders.values.single()
        assertEquals(500.0, order.amount, 0.0)
        model.getPaymentStatus(order.id, null)
        // No payment has reached the order, so its status stays "Pending".
        assertEquals("Pending", await(model.paymentStatusUiState) { it.paymentStatusData != null }.paymentStatusData?.status)
    }

    @Test
    fun addFundFormPaysThroughTheChosenGatewayAndOpensTheUnpaidStatus() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.getPaymentGatewaySettings()
        val list = (await(model.gatewayResult) { true } as AddFundOnlineActivityViewModel.GatewayListResult.Multiple).list!!
        val gateway = list.first { it.details?.value == "RazorPay" }
        val form = Robolectric.buildActivity(AddFundOnlineFormActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddFundOnlineFormActivity::class.java).putExtra("gateway_data", gateway)).setup().get()
        form.findViewById<android.widget.EditText>(R.id.etAmount).setText("500")
        form.findViewById<android.view.View>(R.id.btnAddFund).performClick()
        // Waits for the order first, then for the screen the form opens.
        awaitTrue { server.orders.isNotEmpty() }
        var next: Intent? = null
        awaitTrue { next = shadowOf(form).nextStartedActivity; next != null }
        assertEquals(GeneratedTransactionStatusActivity::class.java.name, next?.component?.className)
        assertEquals("Pending", server.orders.values.single().status)
    }

    @Test
    fun addFundRejectsAMissingAmountWithoutAnOrderAndAnUnknownPayment() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.onFundActionClick("UPI", "Recharge", "", true, "PayTM", "", "No", null)
        // The amount check runs before any call to the server, so one pass of the main looper is
        // enough and no order exists.
        ShadowLooper.idleMainLooper()
        assertNotNull(model.addFundUiState.value?.amountErrorMessage)
        assertTrue(server.orders.isEmpty())
        model.getPaymentStatus("ORD9", null)
        // An order id the server does not know gives the "Unknown payment" error on the general ui
        // state.
        assertEquals("Unknown payment", await(model.uiState) { it.error != null }.error)
    }

    @Test
    fun khataBookGivesCreditAndTakesRepayment() {
        val model = vm<KhataBookUserListActivityViewModel>()
        model.getKhataBookUsers()
        assertEquals(listOf("9123456780", "9988776655"), await(model.uiState) { it.users != null }.users?.map { it.id })
        model.searchUsers("gupta")
        model.giveCredit("Recharge", "200", "2", "stock", "1234", "9123456780")
        await(model.uiState) { !it.loading && it.message != null }
        assertEquals(500.0, server.accounts.getValue("9123456780").outstanding, 0.0)
        model.getKhataBookUsers()
        // The search for "gupta" still applies after the reload, so the filtered list holds only
        // that user, now with 500.0 outstanding.
        await(model.filteredUsers) { it.singleOrNull()?.outstanding == 500.0 }
        // Checks both balances: the account giving the credit and the user receiving it.
        assertEquals(4804.0 to 396.0, server.accounts.getValue("9876543210").balance to server.accounts.getValue("9123456780").balance)
        model.onRePaymentSubmitClick("100", "cash", "R1", "1234", "9123456780")
        await(model.uiState) { !it.loading && it.message?.startsWith("Repayment") == true }
        // A repayment of 100 lowers the outstanding 500.0 to 400.0.
        assertEquals(400.0, server.accounts.getValue("9123456780").outstanding, 0.0)
    }

    @Test
    fun khataBookCreditOverTheLimitReachesTheErrorPath() {
        val model = vm<KhataBookUserListActivityViewModel>()
        model.giveCredit("Recharge", "0", "0", "stock", "1234", "9123456780")
        // A zero amount is refused before the limit is checked.
        assertEquals("Invalid amount", await(model.uiState) { !it.loading && it.error != null }.error)
        model.giveCredit("Recharge", "800", "0", "stock", "1234", "9123456780")
        assertEquals("Credit limit exceeded", await(model.uiState) { !it.loading && it.error?.startsWith("Credit") == true }.error)
        // Raising the limit to 2000 is stored on the server's account for that user.
        model.onChangeLimitSubmitClick("2000", "1234", "9123456780")
        await(model.uiState) { !it.loading && it.message != null }
        assertEquals(2000.0, server.accounts.getValue("9123456780").creditLimit, 0.0)
    }

    @Test
    fun myUsersListsUsersAndMovesFundWithTheRightPin() {
        val model = vm<MyUsersActivityViewModel>()
        model.getMyUsers()
        // searchUsers reads users already loaded, so the list must arrive before searching.
        await(model.uiState) { it.users?.size == 2 }
        model.searchUsers("verma")
        assertEquals(listOf("9988776655"), model.filteredUsers.value?.map { it.id })
        model.addFund("9988776655", "50", "0000", "Recharge")
        // The wrong T-PIN "0000" is refused with the server's message and moves no fund.
        assertEquals("Invalid T-PIN", await(model.uiState) { !it.loading && it.error != null }.error)
        model.addFund("9988776655", "50", "1234", "Recharge")
        assertNotNull(await(model.uiState) { it.route != null }.route)
        assertEquals(100.0, server.accounts.getValue("9988776655").balance, 0.0)
    }

    @Test
    fun aepsActivationNeedsTheFingerDeviceAndOpensTheBankPageThatReturnsToTheDashboard() {
        val model = vm<AEPSServiceActivationActivityViewModel>()
        model.aepsServiceActivate("ICICI", "", "", "28.6", "77.2")
        assertEquals("Device details are required", await(model.uiState) { !it.loading && it.error != null }.error)
        model.aepsServiceActivate("ICICI", "MFS100", "D1", "28.6", "77.2")
        // Success routes to the dashboard with the data the bank page is opened with.
        val route = await(model.uiState) { it.route != null }.route as AEPSServiceActivationActivityViewModel.Route.DashboardActivity
        // Location is granted first so the bank page's location request can be allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = open(AEPSWebViewActivity::class.java, "AEPS_DATA" to route.data)
        val web = screen.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("type=ICICI"))
        var located: Boolean? = null
        // The chrome client answers the page's location prompt; the test records the answer it
        // gives.
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://bank.example", { _, allow, _ -> located = allow })
        assertEquals(true, located)
        // The bank's finishing address sends the user back to the dashboard.
        web.webViewClient.onPageFinished(web, "https://www.payments.example/aeps/done")
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun webFlowLoadsThePaymentPageAndClosesOnTheReturnAddress() {
        val data = GenerateGatewayTransactionItem(url = "${server.url}pay/ORD1")
        val screen = open(WebViewFlowActivity::class.java, "gateway_data" to data)
        val web = screen.findViewById<WebView>(R.id.webView)
        assertEquals(data.url, shadowOf(web).lastLoadedUrl)
        // A further page of the payment flow keeps the screen open.
        web.webViewClient.onPageFinished(web, "${server.url}pay/ORD1?step=2")
        assertFalse(screen.isFinishing)
        // The return address with an upper-case scheme still closes the screen.
        web.webViewClient.onPageFinished(web, "HTTPS://www.payment-return.example/done")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachSdkGatewayEndsInItsUnpaidResult() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.getPaymentGatewaySettings()
        val list = (await(model.gatewayResult) { true } as AddFundOnlineActivityViewModel.GatewayListResult.Multiple).list!!
        // Opens the form for the named gateway and pays 500, then takes every activity the form
        // started; nextStartedActivity yields null when none are left, which ends the sequence.
        fun pay(name: String): Pair<Activity, List<Intent>> {
            val form = open(AddFundOnlineFormActivity::class.java, "gateway_data" to list.first { it.details?.value == name })
            form.findViewById<EditText>(R.id.etAmount).setText("500")
            form.findViewById<View>(R.id.btnAddFund).performClick()
            awaitTrue { shadowOf(form).peekNextStartedActivity() != null }
            val started = generateSequence { shadowOf(form).nextStartedActivity }.toList()
            assertEquals(GeneratedTransactionStatusActivity::class.java.name, started.last().component?.className)
            return form to started
        }
        pay("Cashfree")
        // Cashfree and ZWITCH end with their own toast before the status screen.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment Failed: Payment cancelled"))
        pay("ZWITCH")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"))
        pay("PayU")
        pay("PayTM")
        // EaseBuzz and PhonePePG first open their SDK screens; a cancelled result from them ends
        // in the toast checked after the loop.
        for ((name, sdk) in listOf("EaseBuzz" to PWECouponsActivity::class.java, "PhonePePG" to PhonePeCheckoutActivity::class.java)) {
            val (form, started) = pay(name)
            assertEquals(sdk.name, started.first().component?.className)
            shadowOf(form).receiveResult(started.first(), Activity.RESULT_CANCELED, null)
        }
        assertEquals("Payment cancelled by user", ShadowToast.getTextOfLatestToast())
        // Every order made by the gateways is still "Pending".
        assertEquals(listOf("Pending"), server.orders.values.map { it.status }.distinct())
    }

    @Test
    fun transactionReceiptListsTheRechargeAndQuickSharesToTheChosenCountry() {
        // Adds a 500.0 Mobile order for the logged-in account so the receipt has a transaction to
        // show.
        server.orders["ORD7"] = PortalServer.Order("ORD7", "9876543210", 500.0, "Mobile")
        val screen = open(TransactionReceiptActivity::class.java, "rechargeId" to "ORD7")
        val rows = screen.findViewById<RecyclerView>(R.id.rvTransactionDetailsReceiptRecycler)
        awaitTrue { rows.adapter?.itemCount == 4 }
        assertEquals("5.0", rows.row(3).findViewById<TextView>(R.id.tvValue).text.toString())
        screen.findViewById<View>(R.id.btnQuickShare).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<EditText>(R.id.etCountryCode)
        // The country code field starts at "IN +91" once the country list has loaded.
        awaitTrue { code.text.toString() == "IN +91" }
        code.performClick()
        // Row 1 of the country list is Nepal, which sets the field to "NP +977".
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("NP +977", code.text.toString())
        dialog.findViewById<EditText>(R.id.etMobile).setText("98123")
        dialog.findViewById<View>(R.id.btnShare).performClick()
        // A five-digit number is refused and nothing is started.
        assertNull(shadowOf(screen).peekNextStartedActivity())
        dialog.findViewById<EditText>(R.id.etMobile).setText("9812345678")
        dialog.findViewById<View>(R.id.btnShare).performClick()
        assertEquals("9779812345678@s.whatsapp.net", shadowOf(screen).nextStartedActivity.getStringExtra("jid"))
    }

    @Test
    fun userScreensListTheAccountsUsersAndTheAutoCreditDialogPicksOne() {
        val khataBook = open(KhataBookUserListActivity::class.java)
        awaitTrue { khataBook.findViewById<RecyclerView>(R.id.rvViewPlansRecycler).adapter?.itemCount == 2 }
        val khataRow = khataBook.findViewById<RecyclerView>(R.id.rvViewPlansRecycler).row(0)
        // Each of the row's three buttons opens a dialog; each is dismissed so the next check sees
        // the next dialog.
        for (button in listOf(R.id.btnGiveCredit, R.id.btnRePayment, R.id.btnChangeLimit)) {
            khataRow.findViewById<View>(button).performClick()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            ShadowDialog.getLatestDialog().dismiss()
        }
        val users = open(MyUsersActivity::class.java)
        awaitTrue { users.findViewById<RecyclerView>(R.id.rvUserListRecycler).adapter?.itemCount == 2 }
        users.findViewById<RecyclerView>(R.id.rvUserListRecycler).row(0).findViewById<View>(R.id.btnAddFund).performClick()
        // Add fund on a users row opens the fund dialog with its T-PIN field shown.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.etTPin).isShown)
        val form = open(AddAutoCreditActivity::class.java)
        form.findViewById<View>(R.id.etUser).performClick()
        ShadowLooper.idleMainLooper()
        // The user picker is a DialogFragment tagged "UsersDialog", and its list is read from that
        // fragment's view.
        val list = (form.supportFragmentManager.findFragmentByTag("UsersDialog") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rvUsers)
        awaitTrue { list.adapter?.itemCount == 2 }
        list.row(0).performClick()
        // Tapping the first user fills the field with that user's firm name.
        assertEquals("Gupta Mobile", form.findViewById<EditText>(R.id.etUser).text.toString())
    }

    @Test
    fun accountLedgerListsTheDaysEntriesOfTheWallet() {
        val users = vm<MyUsersActivityViewModel>()
        users.addFund("9988776655", "75", "1234", "Recharge")
        await(users.uiState) { it.route != null }
        val model = vm<AccountLedgerActivityViewModel>()
        val today = java.time.LocalDate.now().toString()
        model.getAccountLedger(today, today, "Recharge")
        val entries = await(model.uiState) { it.accountLedgerList != null }.accountLedgerList!!
        // Moving 75 from the 5000.00 main balance leaves one entry of the day: debit "75.00",
        // balance "4925.00".
        assertEquals(listOf("75.00" to "4925.00"), entries.map { it.debit to it.balance })
        // A date that cannot be parsed reaches the error path.
        model.getAccountLedger("bad", today, "Recharge")
        assertNotNull(await(model.uiState) { !it.loading && it.error != null }.error)
    }

    @Test
    fun autoCreditIsSavedOnlyWithTheRightPin() {
        val model = vm<AddAutoCreditActivityViewModel>()
        model.saveAutoCredit("300", "9123456780", "9999", "Balance", "100", "2")
        assertEquals("Invalid T-PIN", await(model.uiState) { !it.loading && it.error != null }.error)
        model.saveAutoCredit("300", "9123456780", "1234", "Balance", "100", "2")
        await(model.uiState) { !it.loading && it.message != null }
        // Only the save with the right T-PIN is stored, and the server keeps the amount as the
        // form field txtCreditAmount.
        assertEquals("300", server.autoCredits.single()["txtCreditAmount"])
    }

    @Test
    fun dmtReceiptShowsTheAccountsOwnTransactionOnly() {
        val users = vm<MyUsersActivityViewModel>()
        users.addFund("9988776655", "40", "1234", "Recharge")
        await(users.uiState) { it.route != null }
        val screen = open(DMTTransactionReceiptActivity::class.java, "DMT_ID" to "0", "typeKey" to "DMT")
        // Receipt id "0" is the fund move of 40 made above, shown as "₹40.00".
        awaitTrue { screen.findViewById<TextView>(R.id.tvAmountValue).text.toString() == "\u20b940.00" }
        val model = vm<DMTTransactionReceiptActivityViewModel>()
        model.getDMTTransactionDetails("1", "DMT")
        // Id "1" names no transaction of this account and gives "Unknown transaction".
        assertEquals("Unknown transaction", await(model.uiState) { it.error != null }.error)
    }

    @Test
    fun qrButtonReadsTheGatewayPagesQrAndOpensTheStatusWithIt() {
        // Adds a second QR gateway so the last part can check it makes its own order.
        server.gateways = server.gateways + "UPIHub"
        val model = vm<AddFundOnlineActivityViewModel>()
        model.getPaymentGatewaySettings()
        val list = (await(model.gatewayResult) { true } as AddFundOnlineActivityViewModel.GatewayListResult.Multiple).list!!
        val form = open(AddFundOnlineFormActivity::class.java, "gateway_data" to list.first { it.details?.value == "RIPLAN" })
        form.findViewById<EditText>(R.id.etAmount).setText("500")
        form.findViewById<View>(R.id.btnQR).performClick()
        val web = form.findViewById<WebView>(R.id.webView)
        awaitTrue { shadowOf(web).lastLoadedUrl?.startsWith("${server.url}pay/") == true }
        // "upigateway.com" only in the query of another host does not start the QR reading.
        web.webViewClient.onPageFinished(web, "https://pages.example/qr?from=upigateway.com")
        assertNull(shadowOf(web).lastEvaluatedJavascript)
        web.webViewClient.onPageFinished(web, "https://upigateway.com/qr")
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("qr_code_img"))
        val png = byteArrayOf(1, 2, 3, 4, 5, 6)
        // The script result arrives JSON-quoted, as WebView returns strings, holding the image as
        // a base64 PNG data URL.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"data:image/png;base64,${java.util.Base64.getEncoder().encodeToString(png)}\"")
        val status = shadowOf(form).nextStartedActivity
        assertEquals(GeneratedTransactionStatusActivity::class.java.name, status.component?.className)
        // The status screen gets the path of a file holding exactly the decoded image bytes.
        assertTrue(java.io.File(status.getStringExtra("qrBitmap")!!).readBytes().contentEquals(png))
        // A page on allapi.in is read the same way.
        web.webViewClient.onPageFinished(web, "https://allapi.in/qr")
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"data:image/png;base64,${java.util.Base64.getEncoder().encodeToString(png)}\"")
        assertTrue(java.io.File(shadowOf(form).nextStartedActivity.getStringExtra("qrBitmap")!!).readBytes().contentEquals(png))
        val other = open(AddFundOnlineFormActivity::class.java, "gateway_data" to list.first { it.details?.value == "UPIHub" })
        other.findViewById<EditText>(R.id.etAmount).setText("500")
        other.findViewById<View>(R.id.btnQR).performClick()
        // The UPIHub QR makes a second order, and the progress bar hides once it is done.
        awaitTrue { server.orders.size == 2 }
        awaitTrue { !other.findViewById<View>(R.id.progressBar).isShown }
    }

    @Test
    fun cashBackReportTotalsTheAccountsCashback() {
        val today = java.time.LocalDate.now()
        // Two entries of today on the Recharge wallet, one "Refund" and one "Fund", are added to
        // the ledger for the logged-in account.
        server.ledger += PortalServer.Entry("9876543210", today, "Refund", 250.0, 0.0, 5250.0, "Recharge")
        server.ledger += PortalServer.Entry("9876543210", today, "Fund", 150.0, 0.0, 5400.0, "Recharge")
        val state = await(vm<CashBackReportActivityViewModel>().uiState) { it.cashbackTransactionsList != null }
        assertEquals("4.0", state.totalCashBackAmount)
        assertEquals(2, state.cashbackTransactionsList?.size)
    }

    @Test
    fun manualKycFormLoadsTheStates() {
        val model = vm<ManualKYCEditProfileAndCompanyDetailsActivityViewModel>()
        // The states load without a call from the test once the view model is resolved.
        val states = await(model.editProfileDetailsUiState) { it.state != null }.state!!
        assertEquals(listOf("Delhi", "Gujarat", "Maharashtra", "Rajasthan"), states.map { it.name })
    }

    @Test
    fun exchangeSettingsAreMappedPerDirectionWithMissingLevelsAsNulls() {
        val bonus = ExchangeCategoryResponse(TypeValueResponse("Percent", "1"), null, TypeValueResponse("Flat", "5"), null)
        val mapped = ExchangeSettingsMapper().map(ExchangeSettingsResponse("Success", "ok",
            ExchangeSettingsDataResponse(BalanceExchangeSettingsResponse(bonus, null, null, listOf("AEPS to Recharge")))))
        assertEquals("1", mapped.data.bonus.aepsToRecharge.value)
        assertEquals("Flat", mapped.data.bonus.rechargeToUtility.type)
        // A missing level maps to an object with null fields rather than to null.
        assertNull(mapped.data.bonus.aepsToUtility.type)
        assertNull(mapped.data.charges.utilityToRecharge.value)
        assertEquals(listOf("AEPS to Recharge"), mapped.data.exchangeTypes)
        // With no data at all, every level is still present and its fields are null.
        assertNull(ExchangeSettingsMapper().map(ExchangeSettingsResponse("Error", "no", null)).data.dailyLimits.aepsToRecharge)
    }

    @Test
    fun todaySummaryAdaptersBindEachWalletsFiguresAndTints() {
        val context = open(DashboardActivity::class.java)
        val adapters = listOf(
            RechargeSummaryAdapter(RechargeItem(margin = "10.5", childMargin = "2", closing = "x")),
            UtilitySummaryAdapter(UtilityItem(margin = "10.5", childMargin = "2", closing = "x")),
            AEPSSummaryAdapter(AEPSItem(margin = "10.5", childMargin = "2", closing = "x")))
        for (adapter in adapters) {
            val rows = RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); this.adapter = adapter }
            // Each wallet's summary has 18 rows.
            assertEquals(18, adapter.itemCount)
            val margin = rows.row(6)
            assertEquals("Total Margin", margin.findViewById<TextView>(R.id.tvTitle).text.toString())
            // Row 6 totals margin and child margin: 10.5 plus 2 shows as "₹ 12.50".
            assertEquals("\u20b9 12.50", margin.findViewById<TextView>(R.id.tvAmount).text.toString())
            val closing = rows.row(1)
            // The closing figure "x" is not a number and shows as "₹ 0.00".
            assertEquals("\u20b9 0.00", closing.findViewById<TextView>(R.id.tvAmount).text.toString())
            // The margin row is tinted Tara and the closing row Froly.
            assertEquals(context.getColor(R.color.Tara), margin.findViewById<MaterialCardView>(R.id.root).backgroundTintList?.defaultColor)
            assertEquals(context.getColor(R.color.Froly), closing.findViewById<MaterialCardView>(R.id.root).backgroundTintList?.defaultColor)
        }
    }

    @Test
    fun anUnreachableServerReachesTheErrorPath() {
        // Stopping the server makes every call fail, so the failure must come out as an error with
        // no users.
        server.stop()
        val model = vm<MyUsersActivityViewModel>()
        model.getMyUsers()
        val state = await(model.uiState) { !it.loading && it.error != null }
        assertNull(state.users)
    }
}

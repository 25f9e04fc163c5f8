/*
 * The app's jobs, each run through its view model, use case, repository and API service against
 * the replacement server, with the server's errors reaching the view model's error path.
 */
package com.ri.rechargeportal

import androidx.lifecycle.LiveData
import com.ri.rechargeportal.datastore.PreferenceHelper
import android.content.Intent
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val server = PortalServer()
    private val prefs get() = PreferenceHelper(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server.start()
        System.setProperty("rechargeportal.api.url", server.url)
        prefs.storeUserId("9876543210")
    }

    @After
    fun tearDown() = server.stop()

    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.let { if (done(it)) return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out: ${data.value}")
    }

    private fun awaitTrue(done: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    @Test
    fun dashboardStoresTheAccountsDefaultSettings() {
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        awaitTrue { prefs.storedQKYCRef == "QK3210" }
        assertEquals("Yes", prefs.storedShowUtilityBal)
    }

    @Test
    fun addFundCreatesAnOrderForTheChosenGatewayThatStaysUnpaid() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.onFundActionClick("UPI", "Recharge", "500", true, "PayTM", "", "No", null)
        val route = await(model.addFundUiState) { it.route != null }.route
        assertTrue(route is AddFundOnlineActivityViewModel.Route.PayTM)
        val order = server.orders.values.single()
        assertEquals(500.0, order.amount, 0.0)
        model.getPaymentStatus(order.id, null)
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
        awaitTrue { server.orders.isNotEmpty() }
        var next: Intent? = null
        awaitTrue { next = shadowOf(form).nextStartedActivity; next != null }
        assertEquals(GeneratedTransactionStatusActivity::class.java.name, next?.component?.className)
        assertEquals("Pending", server.orders.values.single().status)
    }

    @Test
    fun addFundRejectsAMissingAmountWithoutAnOrder() {
        val model = vm<AddFundOnlineActivityViewModel>()
        model.onFundActionClick("UPI", "Recharge", "", true, "PayTM", "", "No", null)
        ShadowLooper.idleMainLooper()
        assertNotNull(model.addFundUiState.value?.amountErrorMessage)
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun khataBookGivesCreditAndTakesRepayment() {
        val model = vm<KhataBookUserListActivityViewModel>()
        model.getKhataBookUsers()
        assertEquals(listOf("9123456780", "9988776655"), await(model.uiState) { it.users != null }.users?.map { it.id })
        model.giveCredit("Recharge", "200", "0", "stock", "1234", "9123456780")
        await(model.uiState) { !it.loading && it.message != null }
        assertEquals(500.0, server.accounts.getValue("9123456780").outstanding, 0.0)
        model.onRePaymentSubmitClick("100", "cash", "R1", "1234", "9123456780")
        await(model.uiState) { !it.loading && it.message?.startsWith("Repayment") == true }
        assertEquals(400.0, server.accounts.getValue("9123456780").outstanding, 0.0)
    }

    @Test
    fun khataBookCreditOverTheLimitReachesTheErrorPath() {
        val model = vm<KhataBookUserListActivityViewModel>()
        model.giveCredit("Recharge", "800", "0", "stock", "1234", "9123456780")
        assertEquals("Credit limit exceeded", await(model.uiState) { !it.loading && it.error != null }.error)
        model.onChangeLimitSubmitClick("2000", "1234", "9123456780")
        await(model.uiState) { !it.loading && it.message != null }
        assertEquals(2000.0, server.accounts.getValue("9123456780").creditLimit, 0.0)
    }

    @Test
    fun myUsersListsUsersAndMovesFundWithTheRightPin() {
        val model = vm<MyUsersActivityViewModel>()
        model.getMyUsers()
        await(model.uiState) { it.users?.size == 2 }
        model.searchUsers("verma")
        assertEquals(listOf("9988776655"), model.filteredUsers.value?.map { it.id })
        model.addFund("9988776655", "50", "0000", "Recharge")
        assertEquals("Invalid T-PIN", await(model.uiState) { !it.loading && it.error != null }.error)
        model.addFund("9988776655", "50", "1234", "Recharge")
        assertNotNull(await(model.uiState) { it.route != null }.route)
        assertEquals(100.0, server.accounts.getValue("9988776655").balance, 0.0)
    }

    @Test
    fun aepsActivationNeedsTheFingerDevice() {
        val model = vm<AEPSServiceActivationActivityViewModel>()
        model.aepsServiceActivate("ICICI", "", "", "28.6", "77.2")
        assertEquals("Device details are required", await(model.uiState) { !it.loading && it.error != null }.error)
        model.aepsServiceActivate("ICICI", "MFS100", "D1", "28.6", "77.2")
        val route = await(model.uiState) { it.route != null }.route as AEPSServiceActivationActivityViewModel.Route.DashboardActivity
        assertTrue(route.data?.url!!.contains("type=ICICI"))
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
        assertEquals(listOf("75.00" to "4925.00"), entries.map { it.debit to it.balance })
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
        assertEquals("300", server.autoCredits.single()["txtCreditAmount"])
    }

    @Test
    fun dmtReceiptShowsTheAccountsOwnTransactionOnly() {
        val users = vm<MyUsersActivityViewModel>()
        users.addFund("9988776655", "40", "1234", "Recharge")
        await(users.uiState) { it.route != null }
        val model = vm<DMTTransactionReceiptActivityViewModel>()
        model.getDMTTransactionDetails("0", "DMT")
        assertEquals("40.00", await(model.detailsUiState) { it.details != null }.details?.amount)
        model.getDMTTransactionDetails("1", "DMT")
        assertEquals("Unknown transaction", await(model.uiState) { it.error != null }.error)
    }

    @Test
    fun anUnreachableServerReachesTheErrorPath() {
        server.stop()
        val model = vm<MyUsersActivityViewModel>()
        model.getMyUsers()
        val state = await(model.uiState) { !it.loading && it.error != null }
        assertNull(state.users)
    }
}

/*
 * Drives an add-fund screen. It loads the usable payment gateways, checks the amount form, and
 * asks for a gateway transaction whose reply becomes a one-shot Route. It also polls payment
 * status while a countdown runs. Results go out through LiveData, and uiState holds one
 * loading/error pair shared by every network call, so whichever call writes last sets it.
 * onFundActionClick checks the form and then calls generateGatewayTransaction, and onRouted clears
 * the route afterwards. The countdown and the polling run as separate jobs, but when the countdown
 * reaches zero it cancels pollingJob.
 */
package com.ri.rechargeportal.presentation.addfund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.domain.addfund.model.PaymentStatusDataItem
import com.ri.rechargeportal.domain.addfund.usecase.GetGenerateGatewayTransactionUseCase
import com.ri.rechargeportal.domain.addfund.usecase.GetPaymentStatusUseCase
import com.ri.rechargeportal.domain.addfund.usecase.PaymentGatewaySettingsUseCase
import java.net.SocketTimeoutException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The three use cases are the only data sources; every public method launches in viewModelScope,
 * so its work is cancelled with the ViewModel.
 */
class AddFundOnlineActivityViewModel(private val paymentGatewaySettingsUseCase: PaymentGatewaySettingsUseCase, private val generateGatewayTransactionUseCase: GetGenerateGatewayTransactionUseCase, private val paymentStatusUseCase: GetPaymentStatusUseCase) : ViewModel() {
    /**
     * Shared loading/error flag for settings, transaction and status calls; each call copies the
     * current value and changes only these two fields.
     */
    private val _uiState = MutableLiveData(AddFundOnlineActivityViewModel.UiState())
    val uiState: LiveData<AddFundOnlineActivityViewModel.UiState> = _uiState

    // Show Gateway Settings

    private val _gatewayResult = MutableLiveData<GatewayListResult>()
    /**
     * Set once per getPaymentGatewaySettings call, always to one of Empty, Single or Multiple,
     * including on failure.
     */
    val gatewayResult: LiveData<GatewayListResult> get() = _gatewayResult

    // AddFund UiState

    private val _addFundUiState = MutableLiveData(AddFundOnlineActivityViewModel.AddFundUiState())
    /**
     * Holds the three form error resource ids and the pending route; the validation methods and
     * the transaction result update it by copy, so each keeps the fields it does not touch.
     */
    val addFundUiState: LiveData<AddFundOnlineActivityViewModel.AddFundUiState> = _addFundUiState

    // Timer

    private val _timerText = MutableLiveData<String>()
    /**
     * Countdown label text, rewritten once per second by startPaymentTimer.
     */
    val timerText: LiveData<String> = _timerText
    private val _isTimerFinished = MutableLiveData<Boolean>()
    /**
     * Set to true only when the countdown reaches zero, never reset to false here.
     */
    val isTimerFinished: LiveData<Boolean> = _isTimerFinished
    /**
     * Kept so startPaymentTimer can detect a running countdown and stopPaymentTimer can cancel it.
     */
    var timerJob: Job? = null
    /**
     * Seconds left in the countdown. It is not reset on start, so a timer stopped and restarted
     * continues from the remaining value rather than from 300.
     */
    var timeRemaining = 300

    // PaymentStatus

    private val _paymentStatusUiState =
        MutableLiveData(AddFundOnlineActivityViewModel.PaymentStatusUiState())
    /**
     * Last status item received while polling, plus the trackingRetry flag ("Yes" while waiting
     * for recharge details, "No" when polling stopped for a settled reason).
     */
    val paymentStatusUiState: LiveData<AddFundOnlineActivityViewModel.PaymentStatusUiState> =
        _paymentStatusUiState

    // PaymentStatus polling job
    var pollingJob: Job? = null

    // -----------------------------------------------------------------------------------------------------------------------
    // Functions
    // -----------------------------------------------------------------------------------------------------------------------

    fun startPaymentTimer() {
        // Important: don't restart while running
        if (timerJob?.isActive == true) return

        // Each pass shows the label, waits one second, then decrements. The loop ends on zero or
        // on cancellation.
        timerJob = viewModelScope.launch {
            while (timeRemaining > 0 && isActive) {
                // Above one minute the label shows minutes and seconds: 300 gives "05 : 00 min"
                // and 61 gives "01 : 01 min". At 60 and below it switches to plain seconds, so 60
                // gives "60 sec".
                if (timeRemaining > 60) {
                    val minutes = timeRemaining / 60
                    val seconds = timeRemaining % 60
                    _timerText.value = String.format(
                        "Remaining time for payment : %02d : %02d min",
                        minutes, seconds
                    )
                } else {
                    _timerText.value = String.format(
                        "Remaining time for payment : %02d sec",
                        timeRemaining
                    )
                }

                delay(1000.milliseconds)
                timeRemaining--
            }
            // Reached only after a full countdown, not after cancellation, because a cancelled
            // delay throws instead of returning to this check.
            if (timeRemaining <= 0) {
                _timerText.value = "Remaining time for payment : 00 sec"
                _isTimerFinished.value = true
                // Ending the countdown also ends status polling, so a payment still pending at
                // zero is no longer tracked.
                pollingJob?.cancel() // stop polling
            }
        }
    }


    /**
     * Cancels only the countdown; any running status poll continues.
     */
    fun stopPaymentTimer() {
        timerJob?.cancel()
    }

    /**
     * Sets loading, fetches settings, then publishes a GatewayListResult. Any failure, whether a
     * non-"Success" status or a thrown exception, yields Empty with the error text in uiState.
     */
    fun getPaymentGatewaySettings() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true, error = null)
                val response = paymentGatewaySettingsUseCase.getPaymentGatewaySettings()
                if (response.status == "Success") {
                    // Keeps only entries whose own status is "Success" and unwraps their data. The
                    // comparison is case-sensitive.
                    val successGateways =
                        response.gatewaySettings?.filter { it.status == "Success" }?.map { it.data }
                    _uiState.value = _uiState.value?.copy(loading = false, error = null)
                    // Chooses by count: 0 entries gives Empty, 1 gives Single, and 2 or more gives
                    // Multiple. A null gatewaySettings list makes successGateways null, which
                    // matches neither check and so becomes Multiple(null).
                    _gatewayResult.value = when {
                        successGateways?.isEmpty() == true -> GatewayListResult.Empty
                        successGateways?.size == 1 -> GatewayListResult.Single(successGateways.first())
                        else -> GatewayListResult.Multiple(successGateways)
                    }

                } else {
                    _uiState.value = _uiState.value?.copy(loading = false, error = response.message)
                    _gatewayResult.value = GatewayListResult.Empty
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
                _gatewayResult.value = GatewayListResult.Empty
            }
        }
    }

    /**
     * Only one poll runs at a time: a second call while pollingJob is active is ignored, even with
     * a different paymentId.
     */
    fun getPaymentStatus(paymentId: String?,gatewayFlow: String?) {
        if (pollingJob?.isActive == true) return  // already polling

        pollingJob = viewModelScope.launch {
            try {
                // Counts "Success" replies that still lack rechargeId or rechargeStatus; it
                // applies only when gatewayFlow is "Yes".
                var retryCount = 0
                if (!isActive) return@launch

                _uiState.value = _uiState.value?.copy(loading = true, error = null)
                var response = paymentStatusUseCase.getPaymentStatus(paymentId)

                loop@ while (true) {

                    // Every reply, including the final one, is published before the stop checks
                    // run.
                    _paymentStatusUiState.value =
                        _paymentStatusUiState.value?.copy(paymentStatusData = response.data)

                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = null
                    ) // stop loader between polls

                    // With gatewayFlow "Yes" (any case), "Failure" stops at once, and "Success"
                    // stops only when both recharge fields are non-blank. Any other status keeps
                    // polling.
                    if (gatewayFlow.equals("Yes", true)){
                        if (response.data.status.equals("Failure", true)) break@loop
                        else if (response.data.status.equals("Success", true)) {
                            val rechargeId = response.data.rechargeId ?: ""
                            val rechargeStatus = response.data.rechargeStatus ?: ""

                            // Example: 10 consecutive "Success" replies with a blank rechargeId
                            // give trackingRetry "Yes" nine times. The tenth sets "No" and stops,
                            // after 9 waits of 5 s, about 45 s.
                            if (rechargeId.isNotBlank() && rechargeStatus.isNotBlank()) {
                                _paymentStatusUiState.value =
                                    _paymentStatusUiState.value?.copy(trackingRetry = "No")
                                break@loop
                            } else {
                                _paymentStatusUiState.value =
                                    _paymentStatusUiState.value?.copy(trackingRetry = "Yes")
                                retryCount++
                                if (retryCount >= 10) {
                                    _paymentStatusUiState.value =
                                        _paymentStatusUiState.value?.copy(trackingRetry = "No")
                                    break@loop
                                }
                            }
                        }
                    }else{
                            // Without the gateway flow, either final status ends polling and the
                            // recharge fields are ignored.
                            if (response.data.status.equals("Success", true) || response.data.status.equals("Failure", true)) break@loop
                    }

                    // Fixed 5-second gap between status requests; there is no overall limit except
                    // for the retry counter or cancellation.
                    delay(5000.milliseconds) // wait

                    // Stops before the next request if the job was cancelled during the wait.
                    if (!isActive) break@loop

                    // poll again start loader again
                    _uiState.value = _uiState.value?.copy(
                        loading = true,
                        error = null
                    )
                    response = paymentStatusUseCase.getPaymentStatus(paymentId)
                }

            } catch (e: TimeoutCancellationException) {
                _uiState.value = _uiState.value?.copy(loading = false, error = null)
            } catch (e: SocketTimeoutException) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.localizedMessage ?: "Unknown error")
            } catch (e: Exception) {
                // Cancelling pollingJob arrives here as a general exception. The message check
                // sends the cancellation case to a plain loader reset, and any other message is
                // shown as the error.
                if (e.localizedMessage == "StandaloneCoroutine was cancelled") {
                    _uiState.value = _uiState.value?.copy(loading = false, error = null)
                } else {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = e.localizedMessage ?: "Unknown error"
                    )
                }
            }
        }
    }


    // -----------------------------------------------------------------------------------------------------------------------
    // Functions
    // -----------------------------------------------------------------------------------------------------------------------

    fun generateGatewayTransaction(
        amount: String,
        cmbBalanceType: String,
        paymentMode: String,
        gatewayType: String?,
        btnType: String?,
        extraData: String?
    ) {
        // Sets loading, requests a transaction, and on "Success" sets route for the screen to act
        // on. btnType is not sent to the use case; it only travels inside the RIPlan, PlanConnect
        // and Other routes.
        viewModelScope.launch {
            _uiState.value = _uiState.value?.copy(loading = true, error = null)
            try {
                val response =
                    generateGatewayTransactionUseCase.generateGatewayTransaction(
                        amount,
                        cmbBalanceType,
                        paymentMode,
                        gatewayType,
                        extraData
                    )
                if (response.status == "Success") {
                    _uiState.value = _uiState.value?.copy(loading = false, error = null)
                    val data = response.data
                    val gatewayName = data?.gatewayName
                    // Each known gatewayName string (case-sensitive) maps to its own Route
                    // subclass. Unknown names, a null name or null data all fall back to Other,
                    // which is the only route that can carry null data.
                    if (data != null && gatewayName != null) {
                        when (gatewayName) {
                            "RIPLAN" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.RIPlan(data, btnType))
                            }

                            "ZWITCH" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.Zwitch(data))
                            }

                            "EaseBuzz" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.EaseBuzz(data))
                            }

                            "PayU" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.PayU(data))
                            }

                            "PlanConnect" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(
                                        route = Route.PlanConnect(
                                            data,
                                            btnType
                                        )
                                    )
                            }

                            "ICICI" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.ICICI(data))
                            }

                            "PayTM" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.PayTM(data))
                            }

                            "Cashfree" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.CashFree(data))
                            }

                            "RazorPay" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.RazorPay(data))
                            }

                            "PhonePePG" -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.PhonePePG(data))
                            }

                            else -> {
                                _addFundUiState.value =
                                    _addFundUiState.value?.copy(route = Route.Other(data, btnType))
                            }
                        }
                    } else {
                        _addFundUiState.value =
                            _addFundUiState.value?.copy(route = Route.Other(data, btnType))
                    }
                } else {
                    // A null message stays null and an empty one becomes the generic text, so a
                    // failed reply can leave error null.
                    val message = response.message?.ifEmpty { "Something went wrong" }
                    _uiState.value = _uiState.value?.copy(loading = false, error = message)
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    /**
     * Recomputes all three errors on each call, so fixed fields lose their earlier error. It
     * returns true only if none is set. A null paymentModeIsShow counts as false and skips the
     * payment-mode check.
     */
    fun validateFundInput(
        paymentMode: String,
        balanceType: String,
        amount: String,
        paymentModeIsShow: Boolean?
    ): Boolean {
        val paymentModeError =
            if (paymentModeIsShow == true && paymentMode.isEmpty()) R.string.Please_select_payment_mode else null

        val balanceTypeError =
            if (balanceType.isEmpty()) R.string.Please_select_balance_type else null

        val amountError = if (amount.isEmpty()) R.string.Please_enter_amount else null

        _addFundUiState.value = _addFundUiState.value?.copy(
            paymentModeErrorMessage = paymentModeError,
            balanceTypeErrorMessage = balanceTypeError,
            amountErrorMessage = amountError
        )

        return paymentModeError == null && balanceTypeError == null && amountError == null
    }

    fun onFundActionClick(
        paymentMode: String,
        balanceType: String,
        amount: String,
        paymentModeIsShow: Boolean?,
        gatewayType: String?,
        btnType: String?,
        paymentGatewayFlow: String?,
        paymentGatewayFlowData: String?
    ) {
        // Nothing is requested when validation fails; the error ids are already published.
        if (validateFundInput(paymentMode, balanceType, amount, paymentModeIsShow)) {
            // Only an exact, case-sensitive "Yes" forwards paymentGatewayFlowData. Otherwise
            // extraData is an empty string, never null.
            if (paymentGatewayFlow == "Yes") {
                generateGatewayTransaction(
                    amount = amount,
                    cmbBalanceType = balanceType,
                    paymentMode = paymentMode,
                    gatewayType = gatewayType,
                    btnType = btnType,
                    extraData = paymentGatewayFlowData
                )
            } else {
                generateGatewayTransaction(
                    amount = amount,
                    cmbBalanceType = balanceType,
                    paymentMode = paymentMode,
                    gatewayType = gatewayType,
                    btnType = btnType,
                    extraData = ""
                )
            }
        }
    }

    /**
     * Clearing the route after navigation keeps a later observer update from routing again.
     */
    fun onRouted() {
        _addFundUiState.value = _addFundUiState.value?.copy(route = null)
    }

    /**
     * Clears only the three error ids and keeps any pending route.
     */
    fun onAllErrorStateChange() {
        _addFundUiState.value =
            _addFundUiState.value?.copy(
                paymentModeErrorMessage = null,
                balanceTypeErrorMessage = null,
                amountErrorMessage = null
            )
    }

    // -----------------------------------------------------------------------------------------------------------------------
    // Data class
    // -----------------------------------------------------------------------------------------------------------------------

    data class UiState(val loading: Boolean = false, val error: String? = null)

    /**
     * Error fields hold string resource ids from R.string, not text, and null means no error.
     */
    data class AddFundUiState(
        val paymentModeErrorMessage: Int? = null,
        val balanceTypeErrorMessage: Int? = null,
        val amountErrorMessage: Int? = null,
        val route: Route? = null
    )

    /**
     * trackingRetry stays null until a gateway-flow "Success" reply has been handled.
     */
    data class PaymentStatusUiState(
        val paymentStatusData: PaymentStatusDataItem? = null,
        val trackingRetry: String? = null
    )

    /**
     * Single and Multiple accept null data and a null list, so observers must handle both.
     */
    sealed class GatewayListResult {
        object Empty : GatewayListResult()
        data class Single(val data: GatewaySettingsData?) : GatewayListResult()
        data class Multiple(val list: List<GatewaySettingsData>?) : GatewayListResult()
    }

    /**
     * One subclass per gateway name handled in generateGatewayTransaction, each carrying the
     * transaction data for the screen to use.
     */
    sealed class Route {
        class RIPlan(
            val generatedData: GenerateGatewayTransactionItem,
            val btnType: String?
        ) : Route()

        class Zwitch(val generatedData: GenerateGatewayTransactionItem) : Route()

        class EaseBuzz(val generatedData: GenerateGatewayTransactionItem) : Route()

        class PayU(val generatedData: GenerateGatewayTransactionItem) : Route()

        class PlanConnect(
            val generatedData: GenerateGatewayTransactionItem,
            val btnType: String?
        ) : Route()

        class ICICI(val generatedData: GenerateGatewayTransactionItem) : Route()

        class PayTM(val generatedData: GenerateGatewayTransactionItem) : Route()

        class CashFree(val generatedData: GenerateGatewayTransactionItem) : Route()

        class RazorPay(val generatedData: GenerateGatewayTransactionItem) : Route()

        class PhonePePG(val generatedData: GenerateGatewayTransactionItem) : Route()

        /**
         * Fallback route; generatedData is null when the successful reply had no data.
         */
        class Other(
            val generatedData: GenerateGatewayTransactionItem?,
            val btnType: String?
        ) : Route()
    }

    /**
     * Cancels polling when the ViewModel is cleared. The timer job is left to viewModelScope,
     * which is cancelled at the same time.
     */
    override fun onCleared() {
        // stop job when ViewModel is destroyed to avoid leaking coroutine
        pollingJob?.cancel()
        super.onCleared()
    }
}

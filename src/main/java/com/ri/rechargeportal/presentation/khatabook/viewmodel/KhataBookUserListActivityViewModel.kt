/*
 * Holds the state for a screen that lists khata book users and runs three credit actions on a
 * chosen user. On creation it fetches the users into UiState. Each successful fetch and every
 * search, user-type and sort call build filteredUsers from that stored list. Each credit form
 * first goes through an onXSubmitClick method, which writes field errors into that form's own
 * state and calls the matching use case only when every error is null. Every network result,
 * success or failure, lands in the one shared UiState, and the allXErrorTextChange methods reset
 * a form's field errors.
 */
package com.ri.rechargeportal.presentation.khatabook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.khatabook.model.KhataBookUsersItem
import com.ri.rechargeportal.domain.khatabook.usecase.GetChangeCreditLimitUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetCreditRePaymentUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetGiveCreditUseCase
import com.ri.rechargeportal.domain.khatabook.usecase.GetKhataBookUsersUseCase
import kotlinx.coroutines.launch

/**
 * The four use cases are each called from exactly one launching method below, and all four write
 * loading, message and error into the same UiState.
 */
class KhataBookUserListActivityViewModel(
    private val khataBookUsersUseCase: GetKhataBookUsersUseCase,
    private val giveCreditUseCase: GetGiveCreditUseCase,
    private val creditRePaymentUseCase: GetCreditRePaymentUseCase,
    private val changeCreditLimitUseCase: GetChangeCreditLimitUseCase
) : ViewModel() {

    /**
     * loading is true while any request runs, message carries a success text and error a failure
     * text. users stays null until the first successful fetch.
     */
    data class UiState(
        val loading: Boolean = false,
        val message: String? = null,
        val error: String? = null,
        val users: List<KhataBookUsersItem>? = null
    )

    /**
     * The fields hold string resource ids from R.string rather than texts, and null means the
     * field has no error.
     */
    data class GiveCreditUiState(
        val balanceTypeErrorMessage: Int? = null,
        val amountErrorMessage: Int? = null,
        val upFrontMarginErrorMessage: Int? = null,
        val remarkErrorMessage: Int? = null,
        val tPinErrorMessage: Int? = null
    )

    data class RePaymentUiState(
        val amountErrorMessage: Int? = null,
        val remarkErrorMessage: Int? = null,
        val tPinErrorMessage: Int? = null,
        val refNoErrorMessage: Int? = null
    )

    data class ChangeCreditLimitUiState(
        val amountErrorMessage: Int? = null,
        val tPinErrorMessage: Int? = null
    )

    // Current UI state
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    // Filtered & sorted user list
    private val _filteredUsers = MutableLiveData<List<KhataBookUsersItem>>()
    val filteredUsers: LiveData<List<KhataBookUsersItem>> = _filteredUsers

    /**
     * The last query and the last type are kept, so every filter pass combines both, not just the
     * one that changed. A null selectedUserType means no type filter.
     */
    private var currentQuery = ""
    private var selectedUserType: String? = null

    // Sorting state
    enum class SortOrder { NONE, ASC, DESC }
    /**
     * Public and starting at NONE. Once sorting has been toggled it never returns to NONE, because
     * the toggle only moves between ASC and DESC.
     */
    var currentSortOrder: SortOrder = SortOrder.NONE

    private val _giveCreditUiState = MutableLiveData(GiveCreditUiState())
    val giveCreditUiState: LiveData<GiveCreditUiState> = _giveCreditUiState

    private val _rePaymentUiState = MutableLiveData(RePaymentUiState())
    val rePaymentUiState: LiveData<RePaymentUiState> = _rePaymentUiState

    private val _changeCreditLimitUiState = MutableLiveData(ChangeCreditLimitUiState())
    val changeCreditLimitUiState: LiveData<ChangeCreditLimitUiState> = _changeCreditLimitUiState

    /* ---------- API ---------- */

    init {
        // The fetch starts as soon as the ViewModel exists, so observers see loading = true before
        // the screen calls anything.
        getKhataBookUsers()
    }

    fun getKhataBookUsers(){
        viewModelScope.launch {
            try {
                // Clearing message and error first keeps a result from an earlier call from being
                // shown again with this one.
                _uiState.value = _uiState.value?.copy(loading = true, error = null, message = null)
                val response = khataBookUsersUseCase.getKhataBookUsers()
                // The status check is exact and case-sensitive. Any other value, including
                // "success", takes the else branch with response.message as the error.
                if (response.status == "Success") {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        users = response.users
                    )
                    applyFiltersAndSort()
                } else {
                    // users is left untouched here, so a list from an earlier successful fetch
                    // stays in place after a failed reload.
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = response.message
                    )
                }
            }catch (ex:Exception){
                // ex.message can be null, so loading may drop to false while error also stays
                // null.
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    error = ex.message
                )
            }
        }
    }

    /**
     * Filtering always starts from the full stored list, not the previous result, so shortening a
     * query widens the results again.
     */
    fun searchUsers(query: String) {
        currentQuery = query
        applyFiltersAndSort()
    }

    fun setUserType(userType: String) {
        // "All" disables the user type filter
        selectedUserType = if (userType.equals("All", ignoreCase = true)) null else userType
        applyFiltersAndSort()
    }

    fun sortByOutstanding() {
        // Toggle between: NONE -> ASC -> DESC -> ASC ...
        currentSortOrder = when (currentSortOrder) {
            SortOrder.NONE -> SortOrder.ASC
            SortOrder.ASC -> SortOrder.DESC
            SortOrder.DESC -> SortOrder.ASC
        }
        // Apply sorting immediately to current list
        val list = _filteredUsers.value ?: _uiState.value?.users ?: emptyList()
        _filteredUsers.value = applySorting(list)

    }

    private fun applyFiltersAndSort() {
        val base = _uiState.value?.users ?: emptyList()
        // A user matches when the query is a case-insensitive substring of any of the four fields.
        // A blank query, even "   ", matches everyone.
        val filtered = base.filter { user ->
            val matchesSearch =
                currentQuery.isBlank()
                        || user.userEmail.contains(currentQuery, ignoreCase = true)
                        || user.firmName.contains(currentQuery, ignoreCase = true)
                        || user.mobileNo.contains(currentQuery, ignoreCase = true)
                        || user.userType.contains(currentQuery, ignoreCase = true)

            // With no selected type the check yields true, so only the search decides.
            val matchesType =
                selectedUserType?.let { type ->
                    user.userType.equals(type, ignoreCase = true)
                } ?: true

            matchesSearch && matchesType
        }
        // Sorting runs after filtering, so the chosen order survives every new search or type
        // change.
        _filteredUsers.value = applySorting(filtered)
    }

    /**
     * sortedBy and sortedByDescending return new lists and are stable, so users with equal
     * outstanding keep their filtered order. NONE returns the list as given, in fetch order.
     */
    private fun applySorting(list: List<KhataBookUsersItem>): List<KhataBookUsersItem> {
        return when (currentSortOrder) {
            SortOrder.NONE -> list
            SortOrder.ASC -> list.sortedBy { it.outstanding }
            SortOrder.DESC -> list.sortedByDescending { it.outstanding }
        }
    }

    fun giveCredit(
        balanceType: String?,
        amount: String?,
        upFrontMargin: String?,
        remark: String?,
        tPin: String?,
        cmbUser: String?,
    ){
        // Only the outcome goes to UiState. GiveCreditUiState holds validation errors alone and is
        // not touched by the request.
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true, error = null, message = null)
                val response = giveCreditUseCase.giveCredit(
                    balanceType = balanceType,
                    amount = amount,
                    upFrontMargin = upFrontMargin,
                    remark = remark,
                    tPin = tPin,
                    cmbUser = cmbUser
                )
                // On success the server's message becomes the message and any error is cleared.
                // Otherwise the same text is moved into error.
                if (response.status == "Success"){
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = response.message,
                        error = null
                    )
                }else{
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = null,
                        error = response.message
                    )
                }
            }catch (ex:Exception){
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    message = null,
                    error = ex.message
                )
            }
        }
    }

    fun creditRepayment(
        amount: String?,
        remark: String?,
        tPin: String?,
        refNo: String?,
        cmbUser: String?,
    ){
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true, error = null, message = null)
                // The arguments are positional, so this order (amount, remark, tPin, refNo,
                // cmbUser) must match the use case's parameter order.
                val response = creditRePaymentUseCase.creditRepayment(amount.orEmpty(), remark.orEmpty(), tPin.orEmpty(), refNo.orEmpty(), cmbUser.orEmpty())
                if (response.status == "Success"){
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = response.message,
                        error = null
                    )
                }else{
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = null,
                        error = response.message
                    )
                }
            }catch (ex:Exception){
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    message = null,
                    error = ex.message
                )
            }
        }
    }

    fun changeCreditLimit(
        amount: String?,
        tPin: String?,
        cmbUser: String?,
    ){
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true, error = null, message = null)
                // Same pattern as the other actions, and the users list is not refetched after any
                // of them.
                val response = changeCreditLimitUseCase.changeCreditLimit(amount, tPin, cmbUser)
                if (response.status == "Success"){
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = response.message,
                        error = null
                    )
                }else{
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = null,
                        error = response.message
                    )
                }
            }catch (ex:Exception){
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    message = null,
                    error = ex.message
                )
            }
        }
    }

    fun onGiveCreditSubmitClick(
        balanceType: String?,
        amount: String?,
        upFrontMargin: String?,
        remark: String?,
        tPin: String?,
        cmbUser: String?,
    ) {
        // Compute errors based on current form values
        val balanceErr = if (balanceType?.isEmpty() == true) R.string.select_balance_type else null
        val amountErr = if (amount?.isEmpty() == true) R.string.Please_enter_amount else null
        val upFrontMarginErr = if (upFrontMargin?.isEmpty() == true) R.string.Please_enter_UpFront_Margin else null
        val remarkErr = if (remark?.isEmpty() == true) R.string.Please_enter_remark else null
        val tPinErr = if (tPin != null && (tPin.isEmpty() || tPin.length < 4)) R.string.please_enter_min_4_digit else null

        // Update UI state so the Activity can display errors
        _giveCreditUiState.value = _giveCreditUiState.value?.copy(
            balanceTypeErrorMessage = balanceErr,
            amountErrorMessage = amountErr,
            remarkErrorMessage = remarkErr,
            tPinErrorMessage = tPinErr,
            upFrontMarginErrorMessage = upFrontMarginErr
        )

        // Do not proceed if there are validation errors
        if (listOf(balanceErr, amountErr, remarkErr, tPinErr, upFrontMarginErr).any { it != null }) return

        // Proceed with credit only if all validations passed
        giveCredit(balanceType, amount, upFrontMargin, remark, tPin, cmbUser)
    }

    /**
     * refNo comes before tPin here, while creditRepayment takes tPin before refNo. The call at the
     * end reorders them by name, and callers must pass them in this method's order.
     */
    fun onRePaymentSubmitClick(
        amount: String?,
        remark: String?,
        refNo: String?,
        tPin: String?,
        cmbUser: String?,
    ) {
        // Compute errors based on current form values
        val amountErr = if (amount?.isEmpty() == true) R.string.Please_enter_amount else null
        val remarkErr = if (remark?.isEmpty() == true) R.string.Please_enter_remark else null
        val refNoErr = if (refNo?.isEmpty() == true) R.string.Please_enter_reference_no else null
        val tPinErr = if (tPin != null && (tPin.isEmpty() || tPin.length < 4)) R.string.please_enter_min_4_digit else null

        // Update UI state so the Activity can display errors
        _rePaymentUiState.value = _rePaymentUiState.value?.copy(
            amountErrorMessage = amountErr,
            remarkErrorMessage = remarkErr,
            tPinErrorMessage = tPinErr,
            refNoErrorMessage = refNoErr
        )

        // Do not proceed if there are validation errors
        if (listOf(amountErr, remarkErr, tPinErr, refNoErr).any { it != null }) return

        // Proceed with repayment only if all validations passed
        creditRepayment(amount, remark, tPin, refNo, cmbUser )
    }

    /**
     * Only the amount and the tPin are checked, with the same empty and length rules as the other
     * forms. A null value passes both.
     */
    fun onChangeLimitSubmitClick(
        amount: String?,
        tPin: String?,
        cmbUser: String?,
    ) {
        // Compute errors based on current form values
        val amountErr = if (amount?.isEmpty() == true) R.string.Please_enter_amount else null
        val tPinErr = if (tPin != null && (tPin.isEmpty() || tPin.length < 4)) R.string.please_enter_min_4_digit else null

        // Update UI state so the Activity can display errors
        _changeCreditLimitUiState.value = _changeCreditLimitUiState.value?.copy(
            amountErrorMessage = amountErr,
            tPinErrorMessage = tPinErr,
        )

        // Do not proceed if there are validation errors
        if (listOf(amountErr, tPinErr).any { it != null }) return

        // Proceed with the limit change only if all validations passed
        changeCreditLimit(amount, tPin, cmbUser)
    }

    /**
     * The positional nulls fill all five fields in declaration order, clearing every give-credit
     * error in one assignment.
     */
    fun allCreditErrorTextChange(){
        _giveCreditUiState.value = _giveCreditUiState.value?.copy(
            null, null, null, null, null
        )
    }

    /**
     * The four nulls clear amount, remark, tPin and refNo errors in declaration order.
     */
    fun allRePaymentErrorTextChange(){
        _rePaymentUiState.value = _rePaymentUiState.value?.copy(
            null, null, null, null
        )
    }

    /**
     * The two nulls clear the amount and tPin errors.
     */
    fun allChangeLimitErrorTextChange(){
        _changeCreditLimitUiState.value = _changeCreditLimitUiState.value?.copy(
            null, null
        )
    }
}

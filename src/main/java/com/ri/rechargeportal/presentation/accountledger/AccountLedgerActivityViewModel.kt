/*
 * Drives the account ledger screen through a single LiveData of UiState. getAccountLedger fetches
 * entries for a date range and wallet type in viewModelScope, and back presses either clear a
 * shown list or request navigation. A route set by onBackClick stays in the state until onRouted
 * clears it, so each navigation is consumed once.
 */
package com.ri.rechargeportal.presentation.accountledger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.domain.accountLedger.model.AccountLedgerDataItem
import com.ri.rechargeportal.domain.accountLedger.usecase.GetAccountLedgerUseCase
import kotlinx.coroutines.launch

class AccountLedgerActivityViewModel(private val accountLedgerUseCase: GetAccountLedgerUseCase) :
    ViewModel() {

    private val _uiState = MutableLiveData<UiState>(UiState())
    val uiState: LiveData<UiState> get() = _uiState

    fun getAccountLedger(fromDate:String,toDate:String,walletType:String) {
        viewModelScope.launch {
            try {
                // Clearing error here keeps an old message from lasting into a new request, and
                // copying the current state carries route and the list over.
                _uiState.value = _uiState.value?.copy(loading = true, error = null)
                val accountLedgerResponse = accountLedgerUseCase.getAccountLedger(fromDate,toDate,walletType)

                // Only the exact status "Success" replaces the list; any other status keeps the
                // previous list and shows the response message.
                if (accountLedgerResponse.status == "Success") {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = null,
                        accountLedgerList = accountLedgerResponse.accountLedger
                    )
                } else {
                    _uiState.value = _uiState.value?.copy(loading = false, error = accountLedgerResponse.message)
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    fun onBackClick() {
        // A non-null list, even an empty one, counts as showing results, so that first back press
        // clears it instead of routing away.
        if (_uiState.value?.accountLedgerList != null) {
            _uiState.value = _uiState.value?.copy(error = null, accountLedgerList = null)
        } else {
            _uiState.value = _uiState.value?.copy(route = Route.DashboardActivity)
        }
    }

    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val route: Route? = null,
        val accountLedgerList: List<AccountLedgerDataItem>? = null
    )

    sealed class Route {
        object  DashboardActivity: Route()
    }
}

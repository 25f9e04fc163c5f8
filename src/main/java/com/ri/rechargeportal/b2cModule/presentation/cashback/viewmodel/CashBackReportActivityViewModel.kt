/*
 * Loads recent cashback transactions through the use case when the view model is created and
 * exposes the outcome as one immutable UiState in LiveData. Each step replaces the state with a
 * copy, so fields not named in that step keep their earlier values.
 */
package com.ri.rechargeportal.b2cModule.presentation.cashback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ri.rechargeportal.b2cModule.domain.model.CashbackTransactionsDataItem
import com.ri.rechargeportal.b2cModule.domain.usecase.GetCashbackTransactionsUseCase

import kotlinx.coroutines.launch

class CashBackReportActivityViewModel (private val cashbackTransactionsUseCase: GetCashbackTransactionsUseCase) : ViewModel() {
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Runs once per view model instance, so the request is not repeated when the observing screen
     * is recreated.
     */
    init {
        getRecentCashbackTransactions()
    }

    private fun getRecentCashbackTransactions() {
        viewModelScope.launch {
            try {
                // Entering loading also clears any previous error, while the old list and total
                // stay visible.
                _uiState.value = _uiState.value?.copy(loading = true, error = null)
                val response = cashbackTransactionsUseCase.getRecentCashbackTransactions()
                val cashbackTransactions =
                    response.data?.cashbackTransactions ?: emptyList<CashbackTransactionsDataItem>()
                var totalCashback = 0.0
                for (transaction in cashbackTransactions) {
                    // A null or non-numeric cashback counts as zero, so "10.5", "abc" and null
                    // total 10.5.
                    totalCashback += transaction.cashback?.toDoubleOrNull() ?: 0.0
                }

                // The total is computed regardless of status, but it is only published on an exact
                // "Success" match.
                if (response.status == "Success") {
                    _uiState.value = _uiState.value?.copy(
                        loading = false, error = null,
                        totalCashBackAmount = totalCashback.toString(),
                        cashbackTransactionsList = response.data?.cashbackTransactions
                    )
                } else {
                    _uiState.value = _uiState.value?.copy(loading = false, error = response.message)
                }


            } catch (e: Exception) {
                // A thrown exception ends loading with its message as the error, which may be
                // null.
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }
    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val totalCashBackAmount: String? = null,
        val cashbackTransactionsList: List<CashbackTransactionsDataItem>? = null
    )
}

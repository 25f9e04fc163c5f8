/*
 * Loads one money transfer receipt and exposes loading/error in uiState and the receipt fields in
 * detailsUiState.
 */
package com.ri.rechargeportal.presentation.dmt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.domain.dmt.model.DMTTransactionDetailsItem
import com.ri.rechargeportal.domain.dmt.usecase.GetDMTTransactionDetailsUseCase
import kotlinx.coroutines.launch

/**
 * Each call launches its own coroutine, so overlapping calls can finish in any order, and the last
 * to finish sets the state.
 */
class DMTTransactionReceiptActivityViewModel(private val useCase: GetDMTTransactionDetailsUseCase) : ViewModel() {
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _detailsUiState = MutableLiveData(DetailsUiState())
    val detailsUiState: LiveData<DetailsUiState> = _detailsUiState

    fun getDMTTransactionDetails(dmtId: String?, typeKey: String?) {
        viewModelScope.launch {
            try {
                // Loading is posted before the request, and every exit path below replaces it with
                // a state whose loading is false.
                _uiState.value = UiState(loading = true)
                val response = useCase.getDMTTransactionDetails(dmtId, typeKey)
                if (response.status == "Success") {
                    // Loading clears before the receipt is published. A failure leaves
                    // detailsUiState holding any earlier receipt.
                    _uiState.value = UiState()
                    _detailsUiState.value = DetailsUiState(response.data)
                } else {
                    _uiState.value = UiState(error = response.message)
                }
            } catch (e: Exception) {
                // A null exception message gives a state with no error and loading false, so
                // nothing is shown.
                _uiState.value = UiState(error = e.message)
            }
        }
    }

    data class UiState(val loading: Boolean = false, val error: String? = null)

    data class DetailsUiState(val details: DMTTransactionDetailsItem? = null)
}

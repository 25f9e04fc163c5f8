/*
 * Loads a recharge receipt for the receipt screen and the countries for its quick-share dialog,
 * keeping the chosen country (India, dial code +91, until another is picked).
 */
package com.ri.rechargeportal.presentation.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.domain.recharge.model.CountryItem
import com.ri.rechargeportal.domain.recharge.model.DetailsData
import com.ri.rechargeportal.domain.recharge.usecase.GetCountriesUseCase
import com.ri.rechargeportal.domain.recharge.usecase.GetRechargeTransactionDetailsUseCase
import kotlinx.coroutines.launch

/**
 * The receipt and the countries load independently, but both report failures through the one
 * uiState.
 */
class RecentTransactionsActivityViewModel(
    private val detailsUseCase: GetRechargeTransactionDetailsUseCase,
    private val countriesUseCase: GetCountriesUseCase
) : ViewModel() {
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Unlike the other two states this starts with no value, so observers get nothing until a
     * receipt loads successfully.
     */
    private val _detailsUiState = MutableLiveData<DetailsUiState>()
    val detailsUiState: LiveData<DetailsUiState> = _detailsUiState

    private val _countriesUiState = MutableLiveData(CountriesUiState())
    val countriesUiState: LiveData<CountriesUiState> = _countriesUiState

    fun getRechargeTransactionDetails(rechargeId: String?) {
        viewModelScope.launch {
            try {
                // No loading state is posted, so uiState stays as it was while the request runs.
                val response = detailsUseCase.getRechargeTransactionDetails(rechargeId)
                if (response.status == "Success") {
                    // A successful reply with null data still publishes a state whose three fields
                    // are all null.
                    _detailsUiState.value = DetailsUiState(response.data?.serviceType, response.data?.details, response.data?.cashback)
                    _uiState.value = UiState()
                } else {
                    _uiState.value = UiState(error = response.message)
                }
            } catch (e: Exception) {
                _uiState.value = UiState(error = e.message)
            }
        }
    }

    /**
     * Loads the countries once; later calls keep the list and the choice already made.
     */
    fun loadCountries() {
        // Only a non-empty list blocks reloading. An empty or failed result lets the next call try
        // again, and two calls made before the first returns both load.
        if (!_countriesUiState.value?.countries.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val countries = countriesUseCase.getCountries().countries.orEmpty()
                _countriesUiState.value = CountriesUiState(
                    countries,
                    _countriesUiState.value?.selectedCountry ?: countries.firstOrNull { it.dialCode == "+91" }
                )
            } catch (e: Exception) {
                // The failure goes to the shared uiState, so it shows as an error on the receipt
                // screen too.
                _uiState.value = UiState(error = e.message)
            }
        }
    }

    fun selectCountry(country: CountryItem) {
        // The state starts non-null, so this copy works even before countries load, and
        // loadCountries then keeps the choice.
        _countriesUiState.value = _countriesUiState.value?.copy(selectedCountry = country)
    }

    data class UiState(val loading: Boolean = false, val error: String? = null)

    data class DetailsUiState(val serviceType: String?, val detailsList: List<DetailsData>?, val cashback: String?)

    data class CountriesUiState(val countries: List<CountryItem>? = null, val selectedCountry: CountryItem? = null)
}

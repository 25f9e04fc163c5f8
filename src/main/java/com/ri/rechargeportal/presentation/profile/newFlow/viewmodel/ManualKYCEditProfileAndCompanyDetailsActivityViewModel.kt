/*
 * Holds the state of a profile editing form with personal fields and shop fields, and loads the
 * list of states as soon as the view model is created. It exposes two LiveData streams: one for
 * loading and error feedback, and one for form values, field errors, the fetched user and a
 * pending navigation route. Every update assigns a fresh copy, so observers fire once per change.
 * The screen must call onRouted after acting on a route so it is not handled twice.
 */
package com.ri.rechargeportal.presentation.profile.newFlow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.profile.model.ProfileDetailsItem
import com.ri.rechargeportal.domain.profile.model.StateItem
import com.ri.rechargeportal.domain.profile.usecase.GetProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.newUI.NewGetStatesUseCase
import kotlinx.coroutines.launch

class ManualKYCEditProfileAndCompanyDetailsActivityViewModel(
    private val getProfileDetailsUseCase: GetProfileDetailsUseCase,
    private val newGetStatesUseCase: NewGetStatesUseCase,
    private val preferenceHelper: PreferenceHelper,
) : ViewModel() {

    /**
     * Starts from a default instance, so the ?.copy updates have a value to build on.
     */
    private val _editProfileDetailsUiState = MutableLiveData(EditProfileDetailsUiState())
    val editProfileDetailsUiState: LiveData<EditProfileDetailsUiState> get() = _editProfileDetailsUiState
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> get() = _uiState

    init {
        // Runs once per view model instance, so the state list is not fetched again on
        // configuration changes.
        getStates()
    }

    /**
     * One-shot navigation targets carried in the form state. Null means nothing is pending.
     */
    sealed class Route {
        data object NextForPersonalDetail : Route()
        data object PreviousForCompanyDetail : Route()
        data object Submit : Route()
    }

    data class UiState(
        val loading: Boolean = false,
        val status: String? = null,
        val message: String? = null,
        val error: String? = null,
    )

    /**
     * Although most fields are vars, observers are notified only when a new instance is assigned
     * to the LiveData.
     */
    data class EditProfileDetailsUiState(
        var profileImageUrl: String? = null,
        var personalName: String? = null,
        var email: String? = null,
        var mobileNumber: String? = null,
        var whatsAppNumber: String? = null,
        var birthDate: String? = null,
        var selectedProfileImagePath: String? = null,

        val profileImageError: Int? = null,
        val personalNameError: Int? = null,
        val emailError: Int? = null,
        val mobileNumberError: Int? = null,

        var state: List<StateItem>? = null,
        var selectedStateName: String? = null,
        var selectedStateId: String? = null,
        var shopName: String? = null,
        var shopAddress: String? = null,
        var shopCity: String? = null,
        var shopPinCode: String? = null,
        var gstNumber: String? = null,
        var gstImageUrl: String? = null,
        var shopImageUrl: String? = null,
        var selectedGSTImagePath: String? = null,
        var selectedShopImagePath: String? = null,
        var latitude: String? = null,
        var longitude: String? = null,

        val shopNameError: Int? = null,
        val shopAddressError: Int? = null,
        val shopCityError: Int? = null,
        val shopPinCodeError: Int? = null,
        val shopStateError: Int? = null,
        val shopImageError: Int? = null,
        val user: ProfileDetailsItem? = null,
        val route: Route? = null
    )

    private fun getStates() {
        viewModelScope.launch {
            try {
                // Clears any earlier error and message first, so an old failure is not shown while
                // the request runs.
                _uiState.value = _uiState.value?.copy(loading = true, error = null, message = null)
                val response = newGetStatesUseCase.getStates()
                // Status is matched as exact, case-sensitive text; any status but "Success" ends
                // loading with the response message as the error.
                when (response.status) {
                    "Success" -> {
                        _uiState.value = _uiState.value?.copy(loading = false, error = null)
                        // Only the state list is replaced here. The other form fields keep their
                        // current values.
                        _editProfileDetailsUiState.value =
                            _editProfileDetailsUiState.value?.copy(state = response.states)
                    }

                    "Error" -> {
                        _uiState.value =
                            _uiState.value?.copy(loading = false, error = response.message)
                    }

                    else -> _uiState.value = _uiState.value?.copy(loading = false, error = response.message)
                }
            } catch (e: Throwable) {
                // Any thrown failure ends loading and shows the exception's message, which may be
                // null.
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    // Clears the pending route once the screen has handled it.
    fun onRouted() {
        _editProfileDetailsUiState.value = _editProfileDetailsUiState.value?.copy(route = null)
    }

}

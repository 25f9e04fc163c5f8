/*
 * Runs the AEPS service activation request and exposes its progress as a single UiState LiveData.
 * aepsServiceActivate sets loading and awaits the use case in viewModelScope. It then publishes
 * either a Route to the dashboard carrying the returned data, or an error message; thrown
 * exceptions also become errors. onRouted clears the route after the screen navigates. Without
 * that call, LiveData would deliver the same route again to a new observer.
 */
package com.ri.rechargeportal.presentation.aeps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.aeps.model.AEPSServiceActivationData
import com.ri.rechargeportal.domain.aeps.usecase.GetAEPSServiceActivationUseCase
import kotlinx.coroutines.launch

class AEPSServiceActivationActivityViewModel(
    private val aepsServiceActivationUseCase: GetAEPSServiceActivationUseCase,
    private val preferenceHelper: PreferenceHelper,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val message: String? = null,
        val error: String? = null,
        val route: Route? = null
    )

    /**
     * The only route, DashboardActivity, carries the activation data, which may be null.
     */
    sealed class Route {
        class DashboardActivity(val data: AEPSServiceActivationData?) : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    fun aepsServiceActivate(
        aepsType: String?,
        fingerDeviceModel: String?,
        fingerDeviceNumber: String?,
        latitude: String?,
        longitude: String?
    ) {
        viewModelScope.launch {
            try {
                // Clearing message and error here drops the previous attempt's error, while any
                // existing route is kept as it was.
                _uiState.value = _uiState.value?.copy(loading = true, message = null, error = null)

                val result = aepsServiceActivationUseCase.aepsServiceActivate(
                    aepsType,
                    fingerDeviceModel,
                    fingerDeviceNumber,
                    latitude,
                    longitude
                )

                // Only the exact status "success" counts as success; any other status, including
                // null, is handled as a failure with the returned message.
                if (result.status == "success") {
                   _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = null,
                        error = null,
                        route = Route.DashboardActivity(result.data)
                    )
                    preferenceHelper.resetServiceListFetchTimeOnly()
                } else {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = null,
                        error = result.message
                    )
                }

            } catch (e: Exception) {
                // If e.message is null, error stays null while loading turns off, so the failure
                // shows no error text.
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    message = null,
                    error = e.message
                )
            }
        }
    }

    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }
}

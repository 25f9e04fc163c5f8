/*
 * Holds the account's users for the users screen: loads them, filters them by search text, and
 * adds fund to one user, routing to a success message when the server accepts it.
 */
package com.ri.rechargeportal.presentation.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.domain.users.model.MyUserItem
import com.ri.rechargeportal.domain.users.usecase.AddFundToUserUseCase
import com.ri.rechargeportal.domain.users.usecase.GetMyUsersUseCase
import kotlinx.coroutines.launch

class MyUsersActivityViewModel(
    private val myUsersUseCase: GetMyUsersUseCase,
    private val addFundToUserUseCase: AddFundToUserUseCase
) : ViewModel() {
    /**
     * Starts from a default UiState, so the `?.copy` calls below always have a state to copy and
     * never set the value to null.
     */
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Stays empty until searchUsers runs; getMyUsers fills uiState.users only, so the screen must
     * search, even with a blank query, to fill this list.
     */
    private val _filteredUsers = MutableLiveData<List<MyUserItem>>()
    val filteredUsers: LiveData<List<MyUserItem>> = _filteredUsers

    fun getMyUsers() {
        viewModelScope.launch {
            try {
                // Clears any earlier error before the call, so an old message is not shown next to
                // fresh results.
                _uiState.value = _uiState.value?.copy(loading = true, error = null)
                val response = myUsersUseCase.getMyUsers()
                // Only the exact status "Success" counts; any other status, null included, sends
                // the server's message to error. A null user list becomes an empty list, so users
                // is non-null after every success.
                _uiState.value = if (response.status == "Success") {
                    _uiState.value?.copy(loading = false, users = response.users.orEmpty())
                } else {
                    _uiState.value?.copy(loading = false, error = response.message)
                }
            } catch (e: Exception) {
                // Network and parsing failures land here, so loading always ends and the
                // exception's message becomes the error.
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    /**
     * Matches the query against firm name, person name and mobile number, ignoring case.
     */
    fun searchUsers(query: String) {
        // Reads the users already loaded; called before getMyUsers finishes, it yields an empty
        // list. The query is trimmed, so " verma " matches like "verma", and a null field never
        // matches.
        val users = _uiState.value?.users.orEmpty()
        _filteredUsers.value = if (query.isBlank()) users else users.filter { user ->
            listOf(user.firmName, user.personName, user.mobileNo).any { it?.contains(query.trim(), true) == true }
        }
    }

    fun addFund(userId: String, amount: String, tPin: String, balanceType: String) {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true, error = null)
                val response = addFundToUserUseCase.addFund(userId, amount, tPin, balanceType)
                _uiState.value = if (response.status == "Success") {
                    // The route carries the server's message, or "" when there is none, and stays
                    // set until onRouted clears it.
                    _uiState.value?.copy(loading = false, route = Route.Add(response.message.orEmpty()))
                } else {
                    _uiState.value?.copy(loading = false, error = response.message)
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    /**
     * The screen calls this after acting on the route, so the same success is not handled again
     * when the state is observed anew.
     */
    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val users: List<MyUserItem>? = null,
        val route: Route? = null
    )

    sealed class Route {
        class Add(val message: String) : Route()
    }
}

/*
 * Checks an auto-credit form, sends it through a save use case, and loads the users the form can
 * choose from. onSubmitClick checks every field, publishes one string-resource error per field in
 * saveAutoCreditUiState, and calls saveAutoCredit only when all of those errors are null.
 * saveAutoCredit and getMyUsers both run in viewModelScope and share uiState: each clears the old
 * message and error, then sets message on a "Success" status, or sets error from the response or
 * the exception. allErrorTextChange clears every field error at once.
 */
package com.ri.rechargeportal.presentation.khatabook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.khatabook.usecase.GetSaveAutoCreditUseCase
import com.ri.rechargeportal.domain.users.model.MyUserItem
import com.ri.rechargeportal.domain.users.usecase.GetMyUsersUseCase
import kotlinx.coroutines.launch

class AddAutoCreditActivityViewModel(private val saveAutoCreditUseCase: GetSaveAutoCreditUseCase,
                                     private val myUsersUseCase: GetMyUsersUseCase) : ViewModel() {

    /**
     * Both network calls copy the current value before changing it, so whichever call finishes
     * last decides what loading, message and error show.
     */
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    data class UiState(
        val loading: Boolean = false,
        val message: String? = null,
        val error: String? = null
    )

    private val _myUsersUiState = MutableLiveData(MyUsersUiState())
    val myUsersUiState: LiveData<MyUsersUiState> = _myUsersUiState

    /**
     * users stays null until a "Success" response brings a non-empty list; an empty or null list
     * is reported through uiState.error instead.
     */
    data class MyUsersUiState(
        val users: List<MyUserItem>? = null
    )

    private val _saveAutoCreditUiState = MutableLiveData(SaveAutoCreditUiState())
    val saveAutoCreditUiState: LiveData<SaveAutoCreditUiState> = _saveAutoCreditUiState

    /**
     * Each field holds a string resource id, not text; null means that field passed the last
     * check.
     */
    data class SaveAutoCreditUiState(
        val userErrorMessage: Int? = null,
        val typeErrorMessage: Int? = null,
        val balErrorMessage: Int? = null,
        val timeErrorMessage: Int? = null,
        val creditAmountErrorMessage: Int? = null,
        val upFrontErrorMessage: Int? = null,
        val tPinErrorMessage: Int? = null
    )


    /**
     * Arguments go to the use case in the order txtCreditAmount, cmbUser, pin, cmbType, txtValue,
     * txtUpfront; from onSubmitClick, txtValue is the combined time or balance value.
     */
    fun saveAutoCredit(txtCreditAmount: String?,
                       cmbUser: String?,
                       pin: String?,
                       cmbType: String?,
                       txtValue: String?,
                       txtUpfront: String?) {
        viewModelScope.launch {
            try {
                // The old message and error are cleared, so a previous result does not stay on
                // screen during the new request.
                _uiState.value = _uiState.value?.copy(
                    loading = true,
                    message = null,
                    error = null
                )

                val data = saveAutoCreditUseCase.saveAutoCredit(txtCreditAmount,cmbUser,pin,cmbType,txtValue,txtUpfront)

                // Only the exact string "Success" counts; any other status, including other
                // casing, goes to error.
                if (data.status == "Success") {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        message = data.message,
                        error = null
                    )
                } else {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = data.message
                    )
                }

            } catch (e: Exception) {
                // e.message can be null, so error may end up null with loading false.
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    error = e.message
                )
            }
        }
    }

    fun getMyUsers() {
        viewModelScope.launch {
            try {
                // Unlike saveAutoCredit, this keeps loading false, so no loading state is shown
                // while users are fetched.
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    message = null,
                    error = null
                )
                val data = myUsersUseCase.getMyUsers()
                when (data.status) {
                    "Success" -> {
                        if(!data.users.isNullOrEmpty()){
                            _uiState.value = _uiState.value?.copy(
                                loading = false
                            )
                            _myUsersUiState.value = MyUsersUiState(users = data.users)
                        }else{
                            _uiState.value = _uiState.value?.copy(
                                loading = false,
                                error = data.message
                            )
                        }


                    }

                    else -> {
                        _uiState.value = _uiState.value?.copy(
                            loading = false,
                            error = data.message
                        )
                    }
                }

            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    error = e.message
                )
            }
        }
    }


    /**
     * Only user is checked for emptiness; cmbUser is the value that is sent. For example, cmbType
     * "TimeBalance" with time "10:00" and balance "500" sends "10:00_500", while "Time" sends just
     * "10:00".
     */
    fun onSubmitClick(
        txtCreditAmount: String?,
        user: String?,
        cmbUser: String?,
        pin: String?,
        cmbType: String?,
        balance: String?,
        time: String?,
        txtUpfront: String?
    ) {
        var userMessage: Int? = null
        var typeMessage: Int? = null
        var balMessage: Int? = null
        var timeMessage: Int? = null
        var creditAmountMessage: Int? = null
        var upFrontMessage: Int? = null
        var pinMessage: Int? = null

        // "TimeBalance" sends both values joined by an underscore
        val finalBalance = when (cmbType) {
            "Time" -> time
            "Balance" -> balance
            else -> "${time}_${balance}"
        }

        if (user.isNullOrEmpty()) {
            userMessage = R.string.Please_select_user_type
        }

        if (cmbType.isNullOrEmpty()) {
            typeMessage = R.string.Please_select_type
        }

        if (txtCreditAmount.isNullOrEmpty()) {
            creditAmountMessage = R.string.Please_enter_amount
        }

        if (txtUpfront.isNullOrEmpty()) {
            upFrontMessage = R.string.Please_enter_upfront_amount
        }

        // "123" fails and "1234" passes; there is no upper length or digit check.
        if (pin.isNullOrEmpty() || pin.length < 4) {
            pinMessage = R.string.Please_enter_valid_pin
        }

        // Time is required only for Time and TimeBalance, and balance only for Balance and
        // TimeBalance; a missing balance reuses the Please_enter_amount message.
        if ((cmbType == "Time" || cmbType == "TimeBalance") && time.isNullOrEmpty()) {
            timeMessage = R.string.Please_select_time
        }

        if ((cmbType == "Balance" || cmbType == "TimeBalance") && balance.isNullOrEmpty()) {
            balMessage = R.string.Please_enter_amount
        }


        // All seven errors are written on every submit, so fields fixed since the last attempt
        // lose their old errors.
        _saveAutoCreditUiState.value = _saveAutoCreditUiState.value?.copy(
            userErrorMessage = userMessage,
            typeErrorMessage = typeMessage,
            balErrorMessage = balMessage,
            timeErrorMessage = timeMessage,
            creditAmountErrorMessage = creditAmountMessage,
            upFrontErrorMessage = upFrontMessage,
            tPinErrorMessage = pinMessage
        )

        // Every check above runs first, so all errors appear together instead of stopping at the
        // first failure.
        if (listOf(
                userMessage,
                typeMessage,
                timeMessage,
                balMessage,
                creditAmountMessage,
                upFrontMessage,
                pinMessage
            ).all {
                it == null
            }
        ) {
            saveAutoCredit(txtCreditAmount, cmbUser, pin, cmbType, finalBalance, txtUpfront)
        }

    }

    /**
     * Only the field errors are reset; uiState and the user list stay as they are.
     */
    fun allErrorTextChange() {
        _saveAutoCreditUiState.value = _saveAutoCreditUiState.value?.copy(
            userErrorMessage = null,
            typeErrorMessage = null,
            balErrorMessage = null,
            timeErrorMessage = null,
            creditAmountErrorMessage = null,
            upFrontErrorMessage = null,
            tPinErrorMessage = null
        )
    }

}

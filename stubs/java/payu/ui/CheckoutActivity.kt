/*
 * Stand-in for PayU's checkout screen and its view model, holding the LiveData that the CVV
 * watcher and the mandate span write.
 */
package com.payu.ui.view.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

class CheckoutViewModel {
    val cvvEntered = MutableLiveData<Boolean>()
    val isCvvValid = MutableLiveData<Boolean>()
    val mandateDetailsDialog = MutableLiveData<Pair<Int, Any?>>()
}

open class CheckoutActivity : AppCompatActivity() {
    var viewModel: CheckoutViewModel? = null
}

/*
 * Tracks CVV entry for the checkout view model. Any change marks the CVV as entered, and it counts
 * as valid only when its length equals cvvLength exactly.
 */
package com.payu.ui.view.activities

import android.text.Editable
import android.text.TextWatcher

class CvvTextWatcher(val activity: CheckoutActivity, val cvvLength: Int?) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(s: Editable) {
        activity.viewModel?.let {
            val cvv = s.toString()
            // cvvLength must be set whenever a view model exists, or this throws.
            val length = cvvLength!!
            it.cvvEntered.value = true
            if (cvv.length == length) {
                it.isCvvValid.value = true
            } else {
                it.isCvvValid.value = false
            }
        }
    }
}

/*
 * A clickable span that is drawn blue and underlined. Tapping it sets the mandate details layout
 * id, paired with null, on the view model's mandateDetailsDialog.
 */
package com.payu.ui.view.activities

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.payu.ui.R

class MandateDetailsSpan(val activity: CheckoutActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Nothing happens if the activity has no view model.
        activity.viewModel?.mandateDetailsDialog?.value =
            Pair(R.layout.payu_layout_mandate_details, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#2979FF")
        ds.isUnderlineText = true
    }
}

/*
 * Places each fetched image in the ivPaymentOptionIcon view under rootView; when rootView is null,
 * ImageViewUtils.setImage gets null.
 */
package com.payu.ui.view.activities

import android.view.View
import android.widget.ImageView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.ui.R
import com.payu.ui.model.utils.ImageViewUtils

class PaymentOptionIconViewListener(val rootView: View?) : OnFetchImageListener {
    override fun onImageGenerated(result: ImageDetails) {
        ImageViewUtils.setImage(rootView?.findViewById<ImageView>(R.id.ivPaymentOptionIcon), result)
    }
}

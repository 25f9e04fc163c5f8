/*
 * Shows an image delivered by the image fetcher in the ivBank view under rootView; with no
 * rootView, setImage receives null instead of a view.
 */
package com.payu.ui.view.activities

import android.view.View
import android.widget.ImageView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.ui.R
import com.payu.ui.model.utils.ImageViewUtils

class BankImageListener(val rootView: View?) : OnFetchImageListener {
    override fun onImageGenerated(result: ImageDetails) {
        ImageViewUtils.setImage(rootView?.findViewById<ImageView>(R.id.ivBank), result)
    }
}

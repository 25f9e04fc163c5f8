/*
 * Stand-in for PayU's UI utilities: number checks and setting a fetched image on a view.
 */
package com.payu.ui.model.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.payu.base.models.ImageDetails

object Utils {
    @JvmStatic fun isValidNumberFormat(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }
}

object ImageViewUtils {
    @JvmStatic
    fun setImage(imageView: ImageView?, details: ImageDetails) {
        when (val image = details.image) {
            is Bitmap -> imageView?.setImageBitmap(image)
            is Drawable -> imageView?.setImageDrawable(image)
            is Int -> imageView?.setImageResource(image)
        }
    }
}

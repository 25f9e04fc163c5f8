/*
 * Stand-in for PayU OTP Assist's loader callback: restarts the animated loader when it ends.
 */
package com.payu.otpassist.utils

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class LoaderAnimationCallback(private val drawable: AnimatedVectorDrawableCompat) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(d: Drawable?) { drawable.start() }
}

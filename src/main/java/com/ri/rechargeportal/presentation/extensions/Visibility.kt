/*
 * The same visibility helpers taking the view as an argument, for calls such as hide(view).
 */
@file:JvmName("Visibility")
package com.ri.rechargeportal.presentation.extensions

import android.view.View

fun hide(view: View) = view.hide()

fun visible(view: View) = view.visible()

fun invisible(view: View) = view.invisible()

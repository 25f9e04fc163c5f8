/*
 * Visibility helpers on a view: hide (GONE), visible (VISIBLE) and invisible (INVISIBLE).
 */
package com.ri.rechargeportal.presentation.extensions

import android.view.View

fun View.hide() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

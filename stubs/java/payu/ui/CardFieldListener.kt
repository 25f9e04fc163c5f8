/*
 * Stand-in for PayU's card field listener.
 */
package com.payu.ui.view.fragments

interface CardFieldListener {
    fun onFieldChanged(id: Int, text: String)
}

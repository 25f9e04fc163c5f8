/*
 * Stand-in for PayU Checkout Pro's constants.
 */
package com.payu.checkoutpro.utils

object PayUCheckoutProConstants {
    const val CP_HASH_NAME = "hashName"
}

/*
 * Stand-in for the Cashfree SDK exception.
 */
package com.cashfree.pg.core.api.exception

class CFException(message: String) : Exception(message)

/*
 * Stand-in for the Cashfree error response.
 */
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val message: String)

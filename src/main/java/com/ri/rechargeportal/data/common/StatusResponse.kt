/*
 * The server's plain answer to an action: a status and a message.
 */
package com.ri.rechargeportal.data.common

data class StatusResponse(val status: String?, val message: String?)

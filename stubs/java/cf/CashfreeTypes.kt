/*
 * Stand-in types of the Cashfree payment SDK: session, theme, UPI intent checkout, callback and
 * errors, holding just what the add-fund screen sets and reads.
 */
@file:Suppress("unused")
package com.cashfree.pg.core.api

class CFSession(val environment: Environment, val paymentSessionId: String, val orderId: String) {
    enum class Environment { SANDBOX, PRODUCTION }

    class CFSessionBuilder {
        private var environment = Environment.SANDBOX
        private var sessionId = ""
        private var orderId = ""
        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setPaymentSessionID(id: String) = apply { sessionId = id }
        fun setOrderId(id: String) = apply { orderId = id }
        fun build() = CFSession(environment, sessionId, orderId)
    }
}

/*
 * Stand-in for the Cashfree UPI intent checkout builders.
 */
package com.cashfree.pg.ui.api.upi.intent

import com.cashfree.pg.core.api.CFSession

class CFIntentTheme(val primaryTextColor: String, val backgroundColor: String) {
    class CFIntentThemeBuilder {
        private var text = "#000000"
        private var background = "#FFFFFF"
        fun setPrimaryTextColor(color: String) = apply { text = color }
        fun setBackgroundColor(color: String) = apply { background = color }
        fun build() = CFIntentTheme(text, background)
    }
}

class CFUPIIntentCheckout(val order: List<CFUPIApps>) {
    enum class CFUPIApps { GOOGLE_PAY, PAYTM, PHONEPE }

    class CFUPIIntentBuilder {
        private var order = emptyList<CFUPIApps>()
        fun setOrder(order: List<CFUPIApps>) = apply { this.order = order }
        fun build() = CFUPIIntentCheckout(order)
    }
}

class CFUPIIntentCheckoutPayment(val session: CFSession, val checkout: CFUPIIntentCheckout?, val theme: CFIntentTheme?) {
    class CFUPIIntentPaymentBuilder {
        private lateinit var session: CFSession
        private var checkout: CFUPIIntentCheckout? = null
        private var theme: CFIntentTheme? = null
        fun setSession(session: CFSession) = apply { this.session = session }
        fun setCfUPIIntentCheckout(checkout: CFUPIIntentCheckout) = apply { this.checkout = checkout }
        fun setCfIntentTheme(theme: CFIntentTheme) = apply { this.theme = theme }
        fun build() = CFUPIIntentCheckoutPayment(session, checkout, theme)
    }
}

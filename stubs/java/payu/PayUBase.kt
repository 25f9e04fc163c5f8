/*
 * Stand-in for PayU's base SDK models (a billing service that cannot be reached here), with only
 * the members the add-fund screen and the com.payu.ui files use.
 */
package com.payu.base.models

enum class PaymentType { CARD, NB, UPI, UPI_INTENT, WALLET, CLOSED_LOOP_WALLET, OPEN_LOOP_WALLET, EMI, BNPL }

class PaymentMode(val type: PaymentType)

class PaymentOption(val paymentType: PaymentType?, val bankCode: String?)

class ErrorResponse(val errorMessage: String?)

class ImageDetails(val image: Any?)

class ConvenienceFeeCharges(val baseFee: Double, val taxAmount: Double)

class FeeCombinations(val convenienceFeeCharges: List<ConvenienceFeeCharges>?)

class OfferInfo(val offerKey: String?)

object InternalConfig {
    private var selectedOffer: OfferInfo? = null
    @JvmStatic fun getUserSelectedOfferInfo(): OfferInfo? = selectedOffer
    @JvmStatic fun setUserSelectedOfferInfo(offer: OfferInfo?) { selectedOffer = offer }
}

class PayUSIParams

class PayUPaymentParams(
    val amount: String?, val isProduction: Boolean, val key: String?, val transactionId: String?,
    val phone: String?, val productInfo: String?, val firstName: String?, val email: String?,
    val userCredential: String?, val additionalParams: Map<String, Any?>, val surl: String?,
    val furl: String?, val payUSIParams: PayUSIParams?
) {
    class Builder {
        private var amount: String? = null; private var production = false; private var key: String? = null
        private var txnId: String? = null; private var phone: String? = null; private var product: String? = null
        private var firstName: String? = null; private var email: String? = null; private var credential: String? = null
        private var params: Map<String, Any?> = emptyMap(); private var surl: String? = null; private var furl: String? = null
        fun setAmount(v: String?) = apply { amount = v }
        fun setIsProduction(v: Boolean) = apply { production = v }
        fun setKey(v: String?) = apply { key = v }
        fun setTransactionId(v: String?) = apply { txnId = v }
        fun setPhone(v: String?) = apply { phone = v }
        fun setProductInfo(v: String?) = apply { product = v }
        fun setFirstName(v: String?) = apply { firstName = v }
        fun setEmail(v: String?) = apply { email = v }
        fun setUserCredential(v: String?) = apply { credential = v }
        fun setAdditionalParams(v: Map<String, Any?>) = apply { params = v }
        fun setSurl(v: String?) = apply { surl = v }
        fun setFurl(v: String?) = apply { furl = v }
        fun build() = PayUPaymentParams(amount, production, key, txnId, phone, product, firstName, email, credential, params, surl, furl, null)
    }
}

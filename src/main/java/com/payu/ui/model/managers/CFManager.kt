/*
 * Caches convenience fee combinations per bank code and turns payment types into the mode names
 * used for fee lookup. When the user has selected an offer, writes go to an offer map and each
 * entry is tagged with that offer's key; otherwise they go to a plain map or an SI map. Every read
 * makes the same offer check first, so an offer entry is returned only while the same offer is
 * still selected. The maps are shared global state: invalidateCFData resets all of them, and
 * clearOfferCFData resets only the offer entries. The mode-name helpers map wallet types to
 * CASHCARD and UPI intent to UPI, and they map NB to ENACH when SI parameters are present.
 */
package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer

import java.util.Locale

object CFManager {
    private val cfMap: MutableMap<String, FeeCombinations?> = HashMap()
    private val cfMapForSI: MutableMap<String, FeeCombinations?> = HashMap()
    /**
     * Each value pairs the offer key in force when it was stored with its fee combinations, which
     * lets getOfferCF reject entries from a different offer.
     */
    private val offerCFMap: MutableMap<String, Pair<String?, FeeCombinations?>> = HashMap()
    private val offerCFMapForSI: MutableMap<String, Pair<String?, FeeCombinations?>> =
        HashMap()

    /**
     * Whether an offer is selected decides between the offer maps and the plain maps; isSITxn only
     * picks the SI or non-SI map within that choice.
     */
    fun addCFData(ibiboCode: String, feeCombinations: FeeCombinations?, isSITxn: Boolean = false) {
        if (InternalConfig.getUserSelectedOfferInfo() != null) {
            if (!isSITxn) {
                val selectedOfferKey = InternalConfig.getUserSelectedOfferInfo()?.offerKey ?:""
                offerCFMap[ibiboCode] = Pair(selectedOfferKey, feeCombinations)
            } else {
                val selectedOfferKey = InternalConfig.getUserSelectedOfferInfo()?.offerKey ?:""
                offerCFMapForSI[ibiboCode] = Pair(selectedOfferKey, feeCombinations)
            }
        } else {
            if (!isSITxn) {
                cfMap[ibiboCode] = feeCombinations
            } else {
                cfMapForSI[ibiboCode] = feeCombinations
            }
        }
    }

    private fun getOfferCF(offerKey: String?, ibiboCode: String): FeeCombinations? {
        val pair = offerCFMap[ibiboCode]
        // Example: an entry stored as ("OFF1", fc) for code "X" returns fc while OFF1 is selected,
        // and returns null after the user switches to "OFF2".
        return if (pair != null && pair.first == offerKey) {
            pair.second
        } else {
            null
        }
    }

    fun checkIfCFPresent(ibiboCode: String, isSITxn: Boolean? = false): Boolean {
        // With an offer selected, presence means a matching entry in offerCFMap, whatever the
        // value of isSITxn.
        if (InternalConfig.getUserSelectedOfferInfo() != null) {
            if (getOfferCF(
                    InternalConfig.getUserSelectedOfferInfo()?.offerKey,
                    ibiboCode
                ) == null
            ) {
                return false
            }
        } else {
            if (isSITxn == false || isSITxn == null) {
                return cfMap.containsKey(ibiboCode)
            } else {
                // An SI lookup counts as present only when the code is in both the SI map and the
                // plain map.
                if (!cfMapForSI.containsKey(ibiboCode) || !cfMap.containsKey(ibiboCode)) {
                    return false
                }
            }
        }
        return true
    }

    fun invalidateCFData() {
        cfMap.clear()
        cfMapForSI.clear()
        clearOfferCFData()
    }

    fun clearOfferCFData() {
        offerCFMap.clear()
        offerCFMapForSI.clear()
    }

    fun getCFData(ibiboCode: String, isSITxn: Boolean? = false): FeeCombinations? {
        if (InternalConfig.getUserSelectedOfferInfo() != null) {
            return getOfferCF(InternalConfig.getUserSelectedOfferInfo()?.offerKey, ibiboCode)
        } else {
            // A null isSITxn is treated as false, so the plain map is read.
            return if (isSITxn == false || isSITxn == null) cfMap[ibiboCode] else cfMapForSI[ibiboCode]
        }
    }

    /**
     * Returns (base fee, tax), summed over all convenience fee charges. It returns null when there
     * is no entry or no charge list, and (0.0, 0.0) for an empty list. Example: charges (base 10,
     * tax 1.8) and (base 5, tax 0.9) give (15.0, 2.7).
     */
    fun getCFandTaxAmount(ibiboCode: String, isSITxn: Boolean? = null): Pair<Double, Double>? {
        var feeCombinations: FeeCombinations? = null
        if (InternalConfig.getUserSelectedOfferInfo() != null) {
            feeCombinations =
                getOfferCF(InternalConfig.getUserSelectedOfferInfo()?.offerKey, ibiboCode)
        } else {
            feeCombinations = if (isSITxn == false || isSITxn == null) cfMap[ibiboCode] else cfMapForSI[ibiboCode]
        }
        var taxAmount: Double = 0.0
        var baseFeeAmount: Double = 0.0

        feeCombinations?.convenienceFeeCharges?.let { charges ->
            charges.forEach { convCF ->
                taxAmount += convCF.taxAmount
                baseFeeAmount += convCF.baseFee
            }
        } ?: return null

        return Pair(baseFeeAmount, taxAmount)
    }

    /**
     * Returns the same fee combinations that getCFandTaxAmount would sum, or null when the entry
     * or its charge list is missing.
     */
    fun getConvFeeComb(ibiboCode: String, isSITxn: Boolean? = null): FeeCombinations? {
        var feeCombinations: FeeCombinations? = null
        if (InternalConfig.getUserSelectedOfferInfo() != null) {
            feeCombinations =
                getOfferCF(InternalConfig.getUserSelectedOfferInfo()?.offerKey, ibiboCode)
        } else {
            feeCombinations = if (isSITxn == false || isSITxn == null) cfMap[ibiboCode] else cfMapForSI[ibiboCode]
        }
        var taxAmount: Double = 0.0
        var baseFeeAmount: Double = 0.0

        feeCombinations?.convenienceFeeCharges?.let { charges ->
            charges.forEach { convCF ->
                taxAmount += convCF.taxAmount
                baseFeeAmount += convCF.baseFee
            }
        } ?: return null

        return feeCombinations
    }
    /**
     * Sums the same way as getCFandTaxAmount, but on a combination the caller passes in, without
     * reading the cache.
     */
    fun getCFandTaxAmountFromFeeComb(feeCombinations: FeeCombinations?): Pair<Double, Double>? {
        var taxAmount: Double = 0.0
        var baseFeeAmount: Double = 0.0

        feeCombinations?.convenienceFeeCharges?.let { charges ->
            charges.forEach { convCF ->
                taxAmount += convCF.taxAmount
                baseFeeAmount += convCF.baseFee
            }
        } ?: return null

        return Pair(baseFeeAmount, taxAmount)
    }
    fun getModeForCF(category: String?): String? {
        val payUSIParams = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams
        // The ENACH check compares the raw category with "NB", so it is case-sensitive, unlike the
        // mapping below.
        if (payUSIParams != null && category == PaymentType.NB.name) {
            return "ENACH"
        }
        // Matching uses the uppercased category, but unmatched values come back unchanged. For
        // example, "wallet" gives "CASHCARD", "nb" gives "NETBANKING", "card" stays "card", and
        // null gives null.
        return when (category?.uppercase(Locale.ROOT)) {
            "NB" -> "NETBANKING"
            "Wallet".uppercase(Locale.ROOT), "CASH", "CASHCARD" -> "CASHCARD".uppercase(
                Locale.ROOT
            )

            "UPI", "EMI", "BNPL" -> category!!.uppercase(
                Locale.ROOT
            )

            "UPI_INTENT" -> {
                "UPI"
            }

            else -> category
        }
    }

    fun getPaymentModeNameForCF(paymentOption: PaymentOption?): String? {
        val payUSIParams = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams
        if (payUSIParams != null && paymentOption?.paymentType?.name == PaymentType.NB.name) {
            return "ENACH"
        } else {
            return when (paymentOption?.paymentType) {
                // Cards are identified by their bank code rather than a type name. NB without SI
                // parameters falls to the else branch and yields "NB", not "NETBANKING".
                PaymentType.CARD -> paymentOption.bankCode
                PaymentType.WALLET,
                PaymentType.CLOSED_LOOP_WALLET,
                PaymentType.OPEN_LOOP_WALLET -> "CASHCARD"
                PaymentType.UPI_INTENT -> {
                    "UPI"
                }
                else -> paymentOption?.paymentType?.name
            }
        }
    }

    /**
     * Compares case-insensitively against enum names but returns the original string when nothing
     * matches. For example, "upi_intent" gives "UPI", while "nb" gives "nb", even with SI
     * parameters present.
     */
    fun getPaymentModeNameForCF(paymentType: String?): String? {
        val payUSIParams = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams
        if (payUSIParams != null && paymentType == PaymentType.NB.name) {
            return "ENACH"
        } else {
            var paymentTypeUppercase = paymentType?.uppercase(Locale.ROOT)
            return when {
                paymentTypeUppercase == PaymentType.WALLET.name -> "CASHCARD"
                paymentTypeUppercase == PaymentType.CLOSED_LOOP_WALLET.name -> "CASHCARD"
                paymentTypeUppercase == PaymentType.OPEN_LOOP_WALLET.name -> "CASHCARD"
                paymentTypeUppercase == PaymentType.UPI_INTENT.name -> "UPI"
                else -> paymentType
            }
        }
    }
}

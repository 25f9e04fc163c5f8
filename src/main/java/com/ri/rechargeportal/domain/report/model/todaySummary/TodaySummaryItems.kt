/*
 * Today's summary figures of one wallet (recharge, utility or AEPS), each a number as text.
 */
package com.ri.rechargeportal.domain.report.model.todaySummary

/**
 * RechargeItem, UtilityItem and AEPSItem declare the same twenty fields with the same names and
 * null defaults, yet they are separate types. A change to one field has to be made in all three,
 * and one type cannot be passed where another is expected. Because every field is text, a total
 * must parse each figure first.
 */
data class RechargeItem(
    val openingBalance: String? = null,
    val closing: String? = null,
    val paymentsIN: String? = null,
    val paymentsOUT: String? = null,
    val success: String? = null,
    val refunded: String? = null,
    val margin: String? = null,
    val childMargin: String? = null,
    val marginRefund: String? = null,
    val childMarginRefund: String? = null,
    val surcharge: String? = null,
    val refundSurcharge: String? = null,
    val tds: String? = null,
    val tdsRefund: String? = null,
    val gst: String? = null,
    val gstRefund: String? = null,
    val bonus: String? = null,
    val rOfferMargin: String? = null,
    val cashback: String? = null,
    val childCashback: String? = null
)

/**
 * Field for field the same as RechargeItem. As a separate type, it cannot be used where a
 * RechargeItem is expected.
 */
data class UtilityItem(
    val openingBalance: String? = null,
    val closing: String? = null,
    val paymentsIN: String? = null,
    val paymentsOUT: String? = null,
    val success: String? = null,
    val refunded: String? = null,
    val margin: String? = null,
    val childMargin: String? = null,
    val marginRefund: String? = null,
    val childMarginRefund: String? = null,
    val surcharge: String? = null,
    val refundSurcharge: String? = null,
    val tds: String? = null,
    val tdsRefund: String? = null,
    val gst: String? = null,
    val gstRefund: String? = null,
    val bonus: String? = null,
    val rOfferMargin: String? = null,
    val cashback: String? = null,
    val childCashback: String? = null
)

/**
 * The third copy of the same fields. Since every parameter has a default, AEPSItem() with no
 * arguments gives all twenty figures as null.
 */
data class AEPSItem(
    val openingBalance: String? = null,
    val closing: String? = null,
    val paymentsIN: String? = null,
    val paymentsOUT: String? = null,
    val success: String? = null,
    val refunded: String? = null,
    val margin: String? = null,
    val childMargin: String? = null,
    val marginRefund: String? = null,
    val childMarginRefund: String? = null,
    val surcharge: String? = null,
    val refundSurcharge: String? = null,
    val tds: String? = null,
    val tdsRefund: String? = null,
    val gst: String? = null,
    val gstRefund: String? = null,
    val bonus: String? = null,
    val rOfferMargin: String? = null,
    val cashback: String? = null,
    val childCashback: String? = null
)

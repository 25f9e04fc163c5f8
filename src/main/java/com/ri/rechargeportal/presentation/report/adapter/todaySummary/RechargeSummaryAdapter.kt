/*
 * Maps a RechargeItem's string figures into eighteen fixed title–amount pairs and displays each
 * pair as a colour-tinted card in a RecyclerView. The constructor is the only place the list is
 * built and submitted, so new data needs a new adapter instance. Row creation inflates a shared
 * item layout. Binding fills the title and amount and then tints the card by looking the title up
 * in two hard-coded sets.
 */
package com.ri.rechargeportal.presentation.report.adapter.todaySummary

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.report.model.todaySummary.RechargeItem

class RechargeSummaryAdapter(rechargeItem: RechargeItem?) :
    ListAdapter<Pair<String, String>, RechargeSummaryAdapter.ViewHolder>(RechargeSummaryDiffCallback()) {

    init {
        submitSummaryList(rechargeItem)
    }

    private fun submitSummaryList(rechargeItem: RechargeItem?) {

        val marginValue = rechargeItem?.margin?.toDoubleOrNull() ?: 0.0
        val childMarginValue = rechargeItem?.childMargin?.toDoubleOrNull() ?: 0.0
        val marginRefundValue = rechargeItem?.marginRefund?.toDoubleOrNull() ?: 0.0
        val childMarginRefundValue = rechargeItem?.childMarginRefund?.toDoubleOrNull() ?: 0.0

        val summaryList = listOf(
            "Opening Balance" to format(rechargeItem?.openingBalance),
            "Closing Balance" to format(rechargeItem?.closing),
            "Add Balance" to format(rechargeItem?.paymentsIN),
            "Balance Transfer" to format(rechargeItem?.paymentsOUT),
            "Total Recharge" to format(rechargeItem?.success),
            "Total Refunded" to format(rechargeItem?.refunded),
            "Total Margin" to format((marginValue + childMarginValue).toString()),
            "Total Margin Refund" to format((marginRefundValue + childMarginRefundValue).toString()),
            "Surcharge" to format(rechargeItem?.surcharge),
            "Refund Surcharge" to format(rechargeItem?.refundSurcharge),
            "TDS" to format(rechargeItem?.tds),
            "TDS Refund" to format(rechargeItem?.tdsRefund),
            "GST" to format(rechargeItem?.gst),
            "GST Refund" to format(rechargeItem?.gstRefund),
            "Bonus" to format(rechargeItem?.bonus),
            "rOffer Margin" to format(rechargeItem?.rOfferMargin),
            "Cashback" to format(rechargeItem?.cashback),
            "Child Cashback" to format(rechargeItem?.childCashback),
        )

        submitList(summaryList)
    }

    /**
     * Produces two decimal places using the default locale. For example, "99.999" rounds to "₹
     * 100.00", and unparseable input shows "₹ 0.00".
     */
    private fun format(value: String?): String {
        val doubleValue = value?.toDoubleOrNull() ?: 0.0
        return "₹ ${"%.2f".format(doubleValue)}"
    }

    /**
     * Each holder looks its views up once, and they are reused across binds. The ids must be
     * present in the row layout, or these non-null properties cannot be assigned.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        val tvAmount: AppCompatTextView = view.findViewById(R.id.tvAmount)
        val root: MaterialCardView = view.findViewById(R.id.root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed only for layout params, and attaching is left to RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.today_summary_report_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (title, amount) = getItem(position)

        holder.tvTitle.text = title
        holder.tvAmount.text = amount

        // Card tint by row title; unknown titles stay white
        val context = holder.itemView.context
        // Both sets are rebuilt on every bind. Tint depends solely on the exact title text, so a
        // title changed in submitSummaryList must be changed here too. At present, every one of
        // the eighteen titles lands in one of these sets.
        val greenItems = setOf("Add Balance", "TDS Refund", "Total Refunded", "Refund Surcharge", "GST Refund", "Cashback", "Total Margin", "Child Cashback", "rOffer Margin", "Bonus", "Opening Balance")
        val redItems = setOf("Closing Balance", "Total Margin Refund", "Surcharge", "Total Recharge", "Balance Transfer", "GST", "TDS")
        val cardColor = when (title) {
            in greenItems -> ContextCompat.getColor(context, R.color.Tara)
            in redItems -> ContextCompat.getColor(context, R.color.Froly)
            else -> ContextCompat.getColor(context, R.color.white)
        }
        holder.root.backgroundTintList = ColorStateList.valueOf(cardColor)
    }
}

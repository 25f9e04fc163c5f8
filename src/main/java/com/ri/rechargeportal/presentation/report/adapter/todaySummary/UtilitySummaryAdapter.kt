/*
 * Turns one UtilityItem into a fixed list of label and rupee-amount pairs and shows each pair as a
 * tinted card row. The list is built once, from the constructor argument, so new data needs a new
 * adapter. Binding takes a pair by position, writes both texts and picks the card tint by matching
 * the label text.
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
import com.ri.rechargeportal.domain.report.model.todaySummary.UtilityItem

class UtilitySummaryAdapter(utilityItem: UtilityItem?) :
    ListAdapter<Pair<String, String>, UtilitySummaryAdapter.ViewHolder>(
        UtilitySummaryDiffCallback()
    ) {

    /**
     * Runs at construction, so the rows exist before a RecyclerView attaches the adapter.
     */
    init {
        submitSummaryList(utilityItem)
    }

    private fun submitSummaryList(utilityItem: UtilityItem?) {

        // These margin fields are added together, so each is parsed first; a null item, a null
        // field or non-numeric text counts as 0.0.
        val margin = utilityItem?.margin?.toDoubleOrNull() ?: 0.0
        val childMargin = utilityItem?.childMargin?.toDoubleOrNull() ?: 0.0
        val marginRefund = utilityItem?.marginRefund?.toDoubleOrNull() ?: 0.0
        val childMarginRefund = utilityItem?.childMarginRefund?.toDoubleOrNull() ?: 0.0

        // The order here is the on-screen order. Labels must match those in onBindViewHolder
        // exactly, or their rows fall back to white.
        val list = listOf(
            "Opening Balance" to format(utilityItem?.openingBalance),
            "Closing Balance" to format(utilityItem?.closing),
            "Add Balance" to format(utilityItem?.paymentsIN),
            "Balance Transfer" to format(utilityItem?.paymentsOUT),
            "Total Recharge" to format(utilityItem?.success),
            "Total Refunded" to format(utilityItem?.refunded),
            "Total Margin" to format(( margin + childMargin ).toString()),
            "Total Margin Refund" to format(( marginRefund + childMarginRefund ).toString()),
            "Surcharge" to format(utilityItem?.surcharge),
            "Refund Surcharge" to format(utilityItem?.refundSurcharge),
            "TDS" to format(utilityItem?.tds),
            "TDS Refund" to format(utilityItem?.tdsRefund),
            "GST" to format(utilityItem?.gst),
            "GST Refund" to format(utilityItem?.gstRefund),
            "Bonus" to format(utilityItem?.bonus),
            "rOffer Margin" to format(utilityItem?.rOfferMargin),
            "Cashback" to format(utilityItem?.cashback),
            "Child Cashback" to format(utilityItem?.childCashback),
        )

        submitList(list)
    }

    /**
     * Null or non-numeric text becomes 0.0, so a missing value prints "₹ 0.00" instead of failing.
     * The decimal separator follows the default locale.
     */
    private fun format(value: String?): String {
        val v = value?.toDoubleOrNull() ?: 0.0
        return "₹ ${"%.2f".format(v)}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.today_summary_report_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (title, amount) = getItem(position)

        holder.tvTitle.text = title
        holder.tvAmount.text = amount

        val context = holder.itemView.context

        // The colour is chosen by the exact title text, splitting the labels into two groups. Any
        // title not listed here gets white.
        val color =
            when (title) {
                "Total Recharge",
                "Surcharge",
                "GST",
                "TDS",
                "Closing Balance",
                "Total Margin Refund",
                "Balance Transfer" -> ContextCompat.getColor(context, R.color.Froly)

                "Child Cashback",
                "Total Refunded",
                "TDS Refund",
                "Total Margin",
                "Refund Surcharge",
                "GST Refund",
                "Bonus",
                "Cashback",
                "rOffer Margin",
                "Add Balance",
                "Opening Balance" -> ContextCompat.getColor(context, R.color.Tara)

                else -> ContextCompat.getColor(context, R.color.white)
            }

        // A tint is set on every bind, so a recycled card never keeps a previous row's colour.
        holder.root.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * The views are looked up once per holder. The inflated layout must contain all three ids.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        val tvAmount: AppCompatTextView = view.findViewById(R.id.tvAmount)
        val root: MaterialCardView = view.findViewById(R.id.root)
    }
}

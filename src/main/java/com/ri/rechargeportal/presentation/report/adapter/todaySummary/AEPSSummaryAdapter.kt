/*
 * Turns one AEPSItem's string amounts into a fixed list of eighteen title–amount rows and shows
 * each row as a tinted card in a RecyclerView. The list is built and submitted once, from the
 * constructor, so showing new figures means building a new adapter. When a row is bound, it is
 * read back as a pair, both texts are set, and the card tint is picked by matching the title
 * against two fixed sets.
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
import com.ri.rechargeportal.domain.report.model.todaySummary.AEPSItem

class AEPSSummaryAdapter(aepsItem: AEPSItem?) :
    ListAdapter<Pair<String, String>, AEPSSummaryAdapter.ViewHolder>(AEPSSummaryDiffCallback()) {

    init {
        submitSummaryList(aepsItem)
    }

    /**
     * A null item, or any missing or non-numeric field, yields 0.0, so every row still appears.
     * The margin rows add the parent and child values: margin "10.5" and childMargin "2" give
     * 12.5, which is shown as "₹ 12.50".
     */
    private fun submitSummaryList(aepsItem: AEPSItem?) {

        val marginValue = aepsItem?.margin?.toDoubleOrNull() ?: 0.0
        val childMarginValue = aepsItem?.childMargin?.toDoubleOrNull() ?: 0.0
        val marginRefundValue = aepsItem?.marginRefund?.toDoubleOrNull() ?: 0.0
        val childMarginRefundValue = aepsItem?.childMarginRefund?.toDoubleOrNull() ?: 0.0

        val summaryList = listOf(
            "Opening Balance" to format(aepsItem?.openingBalance),
            "Closing Balance" to format(aepsItem?.closing),
            "Add Balance" to format(aepsItem?.paymentsIN),
            "Balance Transfer" to format(aepsItem?.paymentsOUT),
            "Total Recharge" to format(aepsItem?.success),
            "Total Refunded" to format(aepsItem?.refunded),
            "Total Margin" to format((marginValue + childMarginValue).toString()),
            "Total Margin Refund" to format((marginRefundValue + childMarginRefundValue).toString()),
            "Surcharge" to format(aepsItem?.surcharge),
            "Refund Surcharge" to format(aepsItem?.refundSurcharge),
            "TDS" to format(aepsItem?.tds),
            "TDS Refund" to format(aepsItem?.tdsRefund),
            "GST" to format(aepsItem?.gst),
            "GST Refund" to format(aepsItem?.gstRefund),
            "Bonus" to format(aepsItem?.bonus),
            "rOffer Margin" to format(aepsItem?.rOfferMargin),
            "Cashback" to format(aepsItem?.cashback),
            "Child Cashback" to format(aepsItem?.childCashback),
        )

        submitList(summaryList)
    }

    /**
     * Parses the value and prints it with two decimals using the default locale. So "1234.5"
     * becomes "₹ 1234.50", and null or "abc" becomes "₹ 0.00".
     */
    private fun format(value: String?): String {
        val doubleValue = value?.toDoubleOrNull() ?: 0.0
        return "₹ ${"%.2f".format(doubleValue)}"
    }

    /**
     * Looks the three views up once per holder. The ids must exist in the inflated row layout, or
     * assigning these non-null properties fails.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        val tvAmount: AppCompatTextView = view.findViewById(R.id.tvAmount)
        val root: MaterialCardView = view.findViewById(R.id.root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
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

        // Titles are matched by exact string, so renaming a row in submitSummaryList without
        // updating these sets changes its tint. At present, all eighteen titles fall in one of the
        // two sets.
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

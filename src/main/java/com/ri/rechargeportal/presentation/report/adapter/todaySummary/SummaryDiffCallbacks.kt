/*
 * Compares today-summary rows: the same title is the same row, and its amount is its content.
 */
package com.ri.rechargeportal.presentation.report.adapter.todaySummary

import androidx.recyclerview.widget.DiffUtil

open class SummaryDiffCallback : DiffUtil.ItemCallback<Pair<String, String>>() {
    override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem.first == newItem.first
    override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem == newItem
}

class RechargeSummaryDiffCallback : SummaryDiffCallback()

class UtilitySummaryDiffCallback : SummaryDiffCallback()

class AEPSSummaryDiffCallback : SummaryDiffCallback()

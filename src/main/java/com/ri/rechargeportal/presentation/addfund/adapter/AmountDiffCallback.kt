/*
 * Compares amount strings by value.
 */
package com.ri.rechargeportal.presentation.addfund.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Amounts have no separate id, so identity and content are both plain string equality; "100" and
 * "100.00" count as different items.
 */
class AmountDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

/*
 * Shows a list of amount strings as tappable rows and reports the tapped string through
 * onItemClick. Lists are compared with AmountDiffCallback, and each row is inflated once and
 * rebound as it scrolls.
 */
package com.ri.rechargeportal.presentation.addfund.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.databinding.AmountItemLayoutBinding

class AmountAdapter(
    private val onItemClick: (String) -> Unit
) : ListAdapter<String, AmountAdapter.ViewHolder>(AmountDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AmountItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: AmountItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so a recycled row always reports the
         * string it currently shows.
         */
        fun bind(item: String) {
            binding.tvAmount.text = item
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}

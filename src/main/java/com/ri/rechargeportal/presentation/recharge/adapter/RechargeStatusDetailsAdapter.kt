/*
 * Shows a recharge receipt's detail rows as key and value.
 */
package com.ri.rechargeportal.presentation.recharge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.recharge.model.DetailsData

/**
 * The diff runs on submitList, and rows come only from the list submitted.
 */
class RechargeStatusDetailsAdapter : ListAdapter<DetailsData, RechargeStatusDetailsAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recharge_status_details_item_layout, parent, false))

    /**
     * Both texts are set on every bind, so a recycled row never keeps an old key or value.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tvKey).text = item.key
        holder.itemView.findViewById<TextView>(R.id.tvValue).text = item.value
    }

    /**
     * A bare holder, because views are looked up at bind time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private object Diff : DiffUtil.ItemCallback<DetailsData>() {
        /**
         * Rows match by key, so two rows with the same key look like one item to the diff.
         * Contents compare with data class equality.
         */
        override fun areItemsTheSame(oldItem: DetailsData, newItem: DetailsData) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: DetailsData, newItem: DetailsData) = oldItem == newItem
    }
}

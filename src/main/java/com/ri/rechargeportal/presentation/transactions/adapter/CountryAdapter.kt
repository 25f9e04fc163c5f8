/*
 * Lists countries as "name (dial code)" and reports the tapped one.
 */
package com.ri.rechargeportal.presentation.transactions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.recharge.model.CountryItem

/**
 * Rows and count are read straight from the given list, and nothing here tells the RecyclerView
 * about changes, so the caller must refresh the adapter itself if that list changes.
 */
class CountryAdapter(
    private val countries: List<CountryItem>,
    private val onClick: (CountryItem) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.country_item_layout, parent, false))

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        // A country named "Nepal" with dial code "+977" shows as "Nepal (+977)".
        holder.itemView.findViewById<TextView>(R.id.tvCountry).text = "${country.name} (${country.dialCode})"
        // The listener is set again on every bind, so a recycled row reports the country now bound
        // to it, not the one it showed before.
        holder.itemView.setOnClickListener { onClick(country) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

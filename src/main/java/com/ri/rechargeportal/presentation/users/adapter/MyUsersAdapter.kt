/*
 * Lists the account's users and reports each row's add fund, call and WhatsApp taps; without add
 * fund actions (onAddFundClick null) the buttons are hidden and a tap on the row goes to onCallClick,
 * which the users dialog uses to pick the user.
 */
package com.ri.rechargeportal.presentation.users.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.users.model.MyUserItem

/**
 * Rows come from submitList, and Diff decides which rows changed between two lists.
 */
class MyUsersAdapter(
    private val onCallClick: (MyUserItem) -> Unit,
    private val onWhatsAppClick: (MyUserItem) -> Unit,
    private val onAddFundClick: ((MyUserItem) -> Unit)?,
    private val preferenceHelper: PreferenceHelper?
) : ListAdapter<MyUserItem, MyUsersAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.my_user_item_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: MyUserItem) {
            view.findViewById<TextView>(R.id.tvFirmName).text = item.firmName
            view.findViewById<TextView>(R.id.tvPersonName).text = item.personName
            view.findViewById<TextView>(R.id.tvMobileNo).text = item.mobileNo
            // A balance of "250" shows as "Balance : ₹250"; a null balance leaves only "Balance :
            // ₹".
            view.findViewById<TextView>(R.id.tvBalance).text = "Balance : \u20b9${item.balance.orEmpty()}"
            view.findViewById<View>(R.id.btnCall).setOnClickListener { onCallClick(item) }
            view.findViewById<View>(R.id.btnWhatsApp).setOnClickListener { onWhatsAppClick(item) }
            // Set even when there is no add fund action; `?.invoke` then does nothing.
            view.findViewById<View>(R.id.btnAddFund).setOnClickListener { onAddFundClick?.invoke(item) }
            // onAddFundClick is fixed for the adapter's life, so every row is bound the same way
            // and hidden buttons never need showing again on a reused holder.
            if (onAddFundClick == null) {
                listOf(R.id.btnAddFund, R.id.btnCall, R.id.btnWhatsApp).forEach { view.findViewById<View>(it).visibility = View.GONE }
                // With the buttons gone, the whole row takes the tap and passes the user to
                // onCallClick.
                view.setOnClickListener { onCallClick(item) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<MyUserItem>() {
        /**
         * Rows with the same id count as one row that may have moved or changed; equals then
         * decides whether it must be rebound.
         */
        override fun areItemsTheSame(oldItem: MyUserItem, newItem: MyUserItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MyUserItem, newItem: MyUserItem) = oldItem == newItem
    }
}

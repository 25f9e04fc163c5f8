/*
 * Lists khata book users with their outstanding balance and limit, and reports each row's give
 * credit, repayment, limit, call and WhatsApp taps.
 */
package com.ri.rechargeportal.presentation.khatabook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.khatabook.model.KhataBookUsersItem

class KhataBookUsersAdapter(
    private val onGiveCreditClick: (KhataBookUsersItem) -> Unit,
    private val onRePaymentClick: (KhataBookUsersItem) -> Unit,
    private val onChangeLimitClick: (KhataBookUsersItem) -> Unit,
    private val onImportantCallClick: (KhataBookUsersItem) -> Unit,
    private val onWhatsClick: (KhataBookUsersItem) -> Unit,
    private val preferenceHelper: PreferenceHelper
) : ListAdapter<KhataBookUsersItem, KhataBookUsersAdapter.ViewHolder>(Diff) {

    /**
     * Rows are inflated without attaching to the parent; RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.khata_book_user_item_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Declared inner so bind can reach the adapter's tap callbacks.
     */
    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: KhataBookUsersItem) {
            // Views are looked up on every bind, so these ids must exist in
            // khata_book_user_item_layout.
            view.findViewById<TextView>(R.id.tvFirmName).text = item.firmName
            view.findViewById<TextView>(R.id.tvMobileNo).text = item.mobileNo
            view.findViewById<TextView>(R.id.tvUserType).text = item.userType
            // balanceOutstanding wins when non-null, otherwise outstanding is used. The template
            // prints a null value literally, for example "Outstanding : ₹null".
            view.findViewById<TextView>(R.id.tvOutstanding).text = "Outstanding : \u20b9${item.balanceOutstanding ?: item.outstanding}"
            // A null limit reads as empty text, giving "Credit Limit : ₹".
            view.findViewById<TextView>(R.id.tvCreditLimit).text = "Credit Limit : \u20b9${item.creditLimit.orEmpty()}"
            // Listeners are set again on each bind, so a recycled row always reports the item it
            // currently shows.
            view.findViewById<View>(R.id.btnGiveCredit).setOnClickListener { onGiveCreditClick(item) }
            view.findViewById<View>(R.id.btnRePayment).setOnClickListener { onRePaymentClick(item) }
            view.findViewById<View>(R.id.btnChangeLimit).setOnClickListener { onChangeLimitClick(item) }
            view.findViewById<View>(R.id.btnCall).setOnClickListener { onImportantCallClick(item) }
            view.findViewById<View>(R.id.btnWhatsApp).setOnClickListener { onWhatsClick(item) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<KhataBookUsersItem>() {
        /**
         * Rows match by id, so a user whose fields change updates in place. Contents compare with
         * data class equality over all fields.
         */
        override fun areItemsTheSame(oldItem: KhataBookUsersItem, newItem: KhataBookUsersItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: KhataBookUsersItem, newItem: KhataBookUsersItem) = oldItem == newItem
    }
}

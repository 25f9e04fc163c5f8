/*
 * Lets the auto-credit form pick a user: loads the account's users through the form's own view
 * model and hands the tapped user to onUserSelected.
 */
package com.ri.rechargeportal.presentation.khatabook.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.users.model.MyUserItem
import com.ri.rechargeportal.presentation.khatabook.viewmodel.AddAutoCreditActivityViewModel
import com.ri.rechargeportal.presentation.users.adapter.MyUsersAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * onUserSelected receives the tapped user before the dialog dismisses.
 */
class UsersDialogForAutoCredit(private val onUserSelected: (MyUserItem) -> Unit) : DialogFragment() {

    /**
     * sharedViewModel returns the host activity's AddAutoCreditActivityViewModel, so this list and
     * its state are the form's own, not a separate copy.
     */
    private val viewModel: AddAutoCreditActivityViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.users_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Call and WhatsApp taps both just pick the user. No add-fund callback or preferences are
        // given, so those adapter inputs are null.
        val adapter = MyUsersAdapter(onCallClick = ::pick, onWhatsAppClick = ::pick, onAddFundClick = null, preferenceHelper = null)
        view.findViewById<RecyclerView>(R.id.rvUsers).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Tied to the view's lifecycle, so updates stop once the dialog's view is gone; a null
        // users list empties the adapter.
        viewModel.myUsersUiState.observe(viewLifecycleOwner) { adapter.submitList(it.users) }
        // Requests the users each time the view is created, and rows appear when myUsersUiState
        // next changes.
        viewModel.getMyUsers()
    }

    private fun pick(user: MyUserItem) {
        onUserSelected(user)
        dismiss()
    }
}

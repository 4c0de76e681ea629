/*
 * Shows the members invited to a shared price plan, taken from the cached dashboard in
 * preferences, and lets the user invite more or act on one member. onViewCreated builds one row
 * per outgoing invite and wires each row to showBottomMenu. Tapping a row stores it in
 * selectedAccount and opens a bottom sheet whose options depend on the row's status. Choosing an
 * action calls orderSebAction, which reads selectedAccount and routes to an order dialog.
 */
package my.beeline.hub.ui.seb.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentSebUsersBinding
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.SebAddUserScreen
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.seb.users.menu.CancelViewHolder
import my.beeline.hub.ui.seb.users.menu.DeleteViewHolder
import my.beeline.hub.ui.seb.users.menu.factory.SebMenuViewHolderFactory
import my.beeline.hub.ui.seb.users.viewholders.SebAccountViewHolder
import my.beeline.hub.ui.seb.users.viewholders.factory.SebAccountViewHolderFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class SebUsersFragment : BaseFragment() {

    private val analytics: SebAnalytics by inject()
    private val preferences: Preferences by inject()

    private val bindingDelegate = autoCleaned<FragmentSebUsersBinding>()
    private var mBinding: FragmentSebUsersBinding by bindingDelegate

    /**
     * Set by showBottomMenu before the sheet opens, so the sheet's callbacks can reach the tapped
     * row through orderSebAction.
     */
    private var selectedAccount: SebAccountViewHolder.SebAccountModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSebUsersBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.tvUserCountLabel.text = localizationManager.getString("seb.members")
        mBinding.btnInvite.text = localizationManager.getString("seb_invite_more")

        mBinding.btnInvite.setOnClickListener { router.navigateTo(SebAddUserScreen()) }

        val items = mutableListOf<DisplayItem>()

        val pricePlanShareDetails = preferences.dashboard?.pricePlanShareDetails

        // Shows used over allowed invites; for example, 2 outgoing invites with maxInviteSize 3
        // gives "2/3".
        mBinding.userCount.text = "${pricePlanShareDetails?.outgoingInvites?.size}/${pricePlanShareDetails?.maxInviteSize}"

        // Missing names, phones or statuses become empty strings, and a missing invite list adds
        // no rows.
        items.addAll(pricePlanShareDetails?.outgoingInvites.orEmpty().map {
            SebAccountViewHolder.SebAccountModel(
                name = it.name.orEmpty(),
                phone = it.account.orEmpty(),
                status = it.status.orEmpty(),
                sebAccountClickListener = ::showBottomMenu
            )
        })

        // Missing values count as 0, so when share details are absent the check is 0 >= 0 and the
        // invite button is hidden.
        if ((pricePlanShareDetails?.outgoingInvites?.size ?: 0) >= (pricePlanShareDetails?.maxInviteSize ?: 0))
            mBinding.btnInvite.visibility = View.GONE

        mBinding.rvAccounts.adapter = DisplayAdapter(
            mBinding.rvAccounts,
            SebAccountViewHolderFactory(),
            items
        )
    }

    /**
     * Stores the tapped model first, because the menu callbacks read selectedAccount rather than
     * capturing f.
     */
    private fun showBottomMenu(f: SebAccountViewHolder.SebAccountModel) {
        selectedAccount = f

        val dialog = RecyclerBottomSheetDialog.newInstance(SebMenuViewHolderFactory())

        val popupItems = mutableListOf<DisplayItem>()

        // Only the IN_GROUP and WAIT_CONFIRM statuses add an action row; any other status gets a
        // sheet with only the cancel row.
        if (f.status == "IN_GROUP") {
            // This analytics event fires when the menu opens, not when the user confirms the
            // removal.
            analytics.onSebMemberDelete()
            popupItems += listOf(
                DeleteViewHolder.DeleteModel(
                    localizationManager.getString("seb_remove_from_group"),
                    { dialog.dismiss(); orderSebAction("SEB_DELETE") }
                )
            )
        } else if (f.status == "WAIT_CONFIRM") {
            // This event is also logged on opening the menu; the cancel action itself happens only
            // if the row is tapped.
            analytics.onSebMemberCancelInvite()
            popupItems += listOf(
                DeleteViewHolder.DeleteModel(
                    localizationManager.getString("seb_remove_invite"),
                    { dialog.dismiss(); orderSebAction("SEB_CANCEL_INVITE") }
                )
            )
        }

        // The cancel row is added after the status-based row, so it is always the sheet's last
        // item.
        popupItems.add(CancelViewHolder.CancelModel(R.color.blue_link) { dialog.dismiss() })

        dialog.updateItems(popupItems)
        dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_CHANGE_ACCOUNT.id)
        dialog.show(parentFragmentManager, "")
    }

    /** Opens the order dialog for a group action on the chosen account. */
    private fun orderSebAction(action: String) {
        // Returns without navigating if no account has been selected.
        val account = selectedAccount ?: return
        router.navigateTo(
            DialogsScreen(
                OrderDialogActivity.createDialogAction(
                    "https://app.example/createOrder",
                    Pair("action", action),
                    Pair("extraAccount", account.phone)
                )
            )
        )
    }

}

/*
 * Lists the user's accounts and turns choices from a per-account bottom menu and from confirm
 * dialogs into view-model calls or navigation. onViewCreated starts the view model's load,
 * collects uiState to rebuild the adapter's flat list, and observes LiveData events that stop the
 * refresh spinner or reload. Menu and dialog answers come back through onActivityResult, keyed by
 * request code. Some menu branches open a ConfirmBodyDialog targeting this fragment with another
 * request code, so one user action can span two onActivityResult calls. Those later calls read the
 * `accounts` field, which must still hold the account the menu was opened for.
 */
package app.accountchange

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle3.ErrorReporter
import my.beeline.hub.navigation.ChangeAccountScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.ConfirmDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.custom.ActionEnumText
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.data.models.offers.ConfirmDialogBody
import my.beeline.hub.databinding.FragmentChangeAccountBinding
import my.beeline.hub.ui.oldsettings.accountchange.ActionAddAccount
import my.beeline.hub.ui.oldsettings.accountchange.ActionAddAccountToGroup
import my.beeline.hub.ui.oldsettings.accountchange.BottomMenuModel
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameActivity
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.dialog.ConfirmBodyDialog
import webview.WebAuthenticatedScreen

class ChangeAccountFragment : Fragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding: FragmentChangeAccountBinding by viewBinding(FragmentChangeAccountBinding::bind)
    internal val viewModel: AccountChangeViewModel by viewModel()
    private val refresher: ChangeAccountScreen by inject()
    private val dataStore: ErrorReporter by inject()
    internal val stringProvider: Translator by inject()
    internal val navigator: Router by inject()

    // Account the bottom menu was opened for; set by the adapter
    var accounts: Accounts? = null

    /**
     * Lazy, so the view model and translator are first resolved when onViewCreated attaches the
     * adapter.
     */
    private val adapter by lazy {
        AccountChangeAdapter(viewModel.accountListener, stringProvider)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a dismissed dialog, is ignored for every request code.
        if (resultCode != RESULT_OK) return
        if (requestCode == RequestCodeEnums.ACTIVITY_RENAME.id) {
            viewModel.init()
        } else if (requestCode == RequestCodeEnums.DIALOG_CHANGE_ACCOUNT.id) {
            data?.extras?.apply {
                // The menu result must carry both extras; if either is missing, the `!!` throws.
                val selectedItem = getParcelable<BottomMenuModel>("KEY_BUNDLE_SELECTED_VALUE")!!
                val tag = getString("KEY_BUNDLE_ITEM")!!
                // Each iconResId value picks one branch; a value with no branch does nothing.
                when (selectedItem.iconResId) {
                    0 -> {
                        // selectedAccount is set before logoutUser so the view model has the tag
                        // when it logs out; logoutEvent then triggers a reload.
                        viewModel.selectedAccount = tag
                        viewModel.logoutUser()
                    }
                    5 -> {
                        // The rename screen receives the account tag under the "account" extra.
                        val i = Intent(context, AccountRenameActivity::class.java)
                        i.putExtra("account", tag)
                        startActivity(i)
                    }
                    1 -> {
                        // The tag is formatted into the disclaimer text, and the answer returns
                        // under DIALOG_CONFIRM_REMOVE_ACCOUNT.
                        val body = ConfirmDialogBody(
                            null,
                            R.drawable.img_remove_account,
                            String.format(stringProvider.translate("remove_big_disclaimer"), tag),
                            ActionEnumText(ConfirmDialogEnums.DIALOG_MAIN.id, stringProvider.translate("yes")),
                            ActionEnumText(ConfirmDialogEnums.DIALOG_SEONCDARY.id, stringProvider.translate("no")),
                            ConfirmDialogEnums.DIALOG_MAIN.id
                        )
                        val dialog = ConfirmBodyDialog().also { it.body = body }
                        dialog.setTargetFragment(this@ChangeAccountFragment, RequestCodeEnums.DIALOG_CONFIRM_REMOVE_ACCOUNT.id)
                        fragmentManager?.let { dialog.show(it, null) }
                    }
                    2 -> {
                        // A null `accounts` counts as not current. That case posts the tag to
                        // accountInfo, whose observer calls getNumber; the accountNumber observer
                        // then reloads the list.
                        if (accounts?.current == true) {
                            val body = ConfirmDialogBody(
                                null,
                                R.drawable.img_remove_account,
                                stringProvider.translate("rename_big_disclaimer"),
                                ActionEnumText(ConfirmDialogEnums.DIALOG_MAIN.id, stringProvider.translate("yes")),
                                ActionEnumText(ConfirmDialogEnums.DIALOG_SEONCDARY.id, stringProvider.translate("no")),
                                ConfirmDialogEnums.DIALOG_MAIN.id
                            )
                            val dialog = ConfirmBodyDialog().also { it.body = body }
                            dialog.setTargetFragment(this@ChangeAccountFragment, RequestCodeEnums.DIALOG_LINK_REGISTRATION.id)
                            fragmentManager?.let { dialog.show(it, null) }
                        } else viewModel.accountInfo.postValue(tag)
                    }
                    // Values 3 and 4 both open the same translated link in an authenticated web
                    // screen.
                    3 -> {
                        navigator.navigateTo(WebAuthenticatedScreen(stringProvider.translate("fmc_configure_priceplan_link"), title = stringProvider.translate("configure_tarif")))
                    }
                    4 -> {
                        navigator.navigateTo(WebAuthenticatedScreen(stringProvider.translate("fmc_configure_priceplan_link"), title = stringProvider.translate("configure_tarif")))
                    }
                }
            }
        } else if (requestCode == RequestCodeEnums.DIALOG_LINK_REGISTRATION.id) {
            data?.extras?.apply {
                val type = getInt(ConfirmBodyDialog.INTENT_ACTION_ID_KEY)
                // Only the main button's id navigates; any other id does nothing.
                when (type) {
                    ConfirmDialogEnums.DIALOG_MAIN.id -> {
                        navigator.navigateTo(WebAuthenticatedScreen(stringProvider.translate("fmc_configure_priceplan_link"), title = stringProvider.translate("configure_tarif")))
                    }
                }
            }
        } else if (requestCode == RequestCodeEnums.DIALOG_CONFIRM_REMOVE_ACCOUNT.id) {
            data?.extras?.apply {
                val type = getInt(ConfirmBodyDialog.INTENT_ACTION_ID_KEY)
                when (type) {
                    ConfirmDialogEnums.DIALOG_MAIN.id -> {
                        // Deletes the account held by the stored `accounts`, not the tag from the
                        // menu result; a null `accounts` or account deletes nothing.
                        accounts?.apply {
                            account?.let { viewModel.deleteAccount(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_change_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers are attached; uiState is collected, so the latest
        // state still reaches the adapter.
        viewModel.init()
        binding.accountsRv.layoutManager = LinearLayoutManager(context)
        binding.accountsRv.adapter = adapter
        // Tied to the view lifecycle, so collection stops when the view is destroyed and does not
        // touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                binding.swipeRefreshLayout.isRefreshing = it.isRefreshing
                // Each group contributes its accounts, then an add-to-group row only for FMC
                // groups with fewer than 7 accounts. For example, 6 accounts add the row, 7 do
                // not, and null counts as 0. WeldeTec accounts follow, and one ActionAddAccount
                // always comes last.
                adapter.items = buildList {
                    it.accounts?.apply {
                        for (account in this@apply) {
                            // onEach changes the group's own account objects, stamping each with
                            // the group name.
                            addAll(account.accounts?.onEach { it.groupName = account.name } ?: emptyList())
                            if (account.isTypeFmc && (account.accounts ?: emptyList()).size < 7) {
                                add(ActionAddAccountToGroup())
                            }
                        }
                    }
                    addAll(it.weldeTecAccounts ?: emptyList())
                    add(ActionAddAccount())
                }
                // The whole list is replaced, so the adapter is told everything changed.
                adapter.notifyDataSetChanged()
            }
        }
        // A logout reloads the list, and a close event finishes the hosting activity.
        viewModel.logoutEvent.observe(viewLifecycleOwner) { viewModel.init() }
        viewModel.closeEvent.observe(viewLifecycleOwner) { activity?.finish() }
        // Account status only drives the spinner: on while loading, off on success or error.
        viewModel.accountStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> binding.swipeRefreshLayout.isRefreshing = true
                Status.SUCCESS -> binding.swipeRefreshLayout.isRefreshing = false
                Status.ERROR -> binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.accountInfo.observe(viewLifecycleOwner) {
            viewModel.getNumber(it)
        }
        // A fetched number ends the spinner and reloads, so the list reflects the change.
        viewModel.accountNumber.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.init()
        }
        // Only the spinner reacts to a label change; the list is not rebuilt.
        viewModel.selectedAccountLabel.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        refresher.refresh()
        // Pull-to-refresh reruns the same init load that opening the screen uses.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.init()
        }
    }
}

/*
 * Shows the user's accounts in a list and lets them switch, add, rename, delete or regroup them
 * through a bottom-sheet menu and confirmation dialogs. Each state from the view model's stateFlow
 * is flattened into list items by createItemsList. LiveData resources from the same view model
 * drive navigation, the refresh spinner and error handling. The adapter reports clicks to the view
 * model, and resourceShowBottomMenu opens showBottomMenu. Menu and dialog choices come back
 * through onActivityResult, keyed by request code, and selectedAccount carries the account from
 * the menu to a later confirmation.
 */
package my.beeline.hub.ui.oldsettings.accountchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.ChangeAccountAnalytics
import my.beeline.hub.data.ConfirmDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.custom.ActionEnumText
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.data.models.offers.ConfirmDialogBody
import my.beeline.hub.databinding.FragmentChangeAccountBinding
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.WebViewAuthScreen
import my.beeline.hub.network.ApiException
import my.beeline.hub.ui.auth.login_unsupported.LoginUnsupportedActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.handleException
import ui.dialog.ConfirmBodyDialog
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetDialog
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameActivity
import my.beeline.hub.ui.settings.accountchange.addaccount.AddAccountActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeAccountFragment : BaseFragment() {

    companion object {
        /**
         * Serves both as the id given to the delete menu item and as the matching branch in
         * onActivityResult, so the two stay in step.
         */
        const val MENU_DELETE = 1
    }

    private val binding by viewBinding(FragmentChangeAccountBinding::bind)

    val viewModel: ChangeAccountViewModel by viewModel()
    private val analytics: ChangeAccountAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * The account whose menu was opened last; the rename branch and the confirmed deletion read it
     * after the dialogs return.
     */
    private var selectedAccount: Accounts? = null

    /**
     * Created on first access and then kept for the fragment's lifetime, so a recreated view
     * reattaches the same adapter.
     */
    private val adapter: ChangeAccountAdapter by lazy { ChangeAccountAdapter(viewModel.onRecyclerViewItemClickListener, localizationManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment reloads the account data; the
        // rename result also calls it again.
        viewModel.init()
        binding.accountsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.accountsRv.adapter = adapter

        // Collection is active only while the view is at least STARTED and resumes when it is
        // started again, so no updates reach a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Each emitted state rebuilds and replaces the whole list, and the spinner
                    // follows the state's isRefreshing flag.
                    adapter.setItems(createItemsList(it))
                    binding.swipeRefreshLayout.isRefreshing = it.isRefreshing
                }
        }

        viewModel.apply {
            // A committed account change clears the cached dashboard and opens it for the new account.
            resourceChangeAccount.observe(viewLifecycleOwner) {
                // Acts only when getContentIfNotHandled yields content.
                if (it.getContentIfNotHandled() != null) {
                    // The cached dashboard belongs to the previous account, so it is cleared
                    // before the dashboard opens.
                    preferences.dashboard = null
                    router.navigateTo(DashboardScreen())
                }
            }

            resourceAddAccount.observe(viewLifecycleOwner) {
                // Opens the add-account flow without waiting for a result.
                if (it.getContentIfNotHandled() != null) startActivity(Intent(context, AddAccountActivity::class.java))
            }


            resourceShowBottomMenu.observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let { account -> showBottomMenu(account) }
            }

            // The rename result comes back under ACTIVITY_RENAME, which reloads the accounts.
            resourceRenameAccount.observe(viewLifecycleOwner) {
                // The account is passed into the intent, and a RESULT_OK reply is handled under
                // ACTIVITY_RENAME in onActivityResult.
                startActivityForResult(AccountRenameActivity.getIntent(context, it), RequestCodeEnums.ACTIVITY_RENAME.id)
            }
        }

        with(viewModel) {
            resourceDeleteAccount.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> binding.swipeRefreshLayout.isRefreshing = true
                    Status.ERROR -> binding.swipeRefreshLayout.isRefreshing = false
                    Status.SUCCESS -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // If the deleted account was the active sub-account held in
                        // tempSubAccount, the active account falls back to the user's own phone
                        // number.
                        if (preferences.subAccount == tempSubAccount)
                            preferences.subAccount = preferences.phoneNumber
                        preferences.dashboard = null
                        // Replaces this screen instead of stacking the dashboard on top of it.
                        router.replace(DashboardScreen())
                    }
                }
            }

            changeAccountResource.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> binding.swipeRefreshLayout.isRefreshing = true
                    Status.ERROR -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        val throwable = it.exception
                        // The check is strictly false, so a missing responseError or a null
                        // supported flag goes to the generic exception handler instead.
                        if (throwable is ApiException && throwable.responseError?.supported == false) {
                            val responseError = throwable.responseError
                            startActivity(LoginUnsupportedActivity.getIntent(requireContext(), responseError))
                        } else {
                            exceptionHandler.handleException(it, requireContext())
                        }
                    }

                    Status.SUCCESS -> {
                        // A successful load does not navigate here; it hands over to
                        // changeAccount, and navigation happens in the resourceChangeAccount
                        // observer.
                        viewModel.changeAccount()
                    }
                }
            }
        }

        analytics.reportCurrentScreen()
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onSwipeToRefresh()
        }
    }

    private fun openLink(url: String?) {
        if (url != null) {
            router.navigateTo(WebViewAuthScreen(url))
        }
    }

    /**
     * Order matters for the list. For each account type, its accounts come first, tagged with the
     * type name. An FMC type then gets an add-to-group action, followed by any weldeTecAccounts.
     * One ActionAddAccount always comes last, even when there are no accounts.
     */
    private fun createItemsList(state: ChangeAccountViewModel.State): List<Any> {
        return buildList<Any> {
            state.accounts?.forEach { type ->
                type.accounts.orEmpty().forEach { item ->
                    item.groupName = type.name
                    add(item)
                }
                if (type.isTypeFmc) {
                    // An FMC group with 6 accounts gets the add-to-group action; with 7 or more it
                    // does not.
                    if (type.accounts.orEmpty().size < 7) {
                        add(ActionAddAccountToGroup())
                    }
                }
            }
            state.weldeTecAccounts?.forEach {
                add(it)
            }
            add(ActionAddAccount())
        }
    }

    internal fun showBottomMenu(account: Accounts) {
        selectedAccount = account
        val items = arrayListOf<BottomMenuModel>()

        // The first numbers given to the menu items are the codes that onActivityResult switches
        // on: 0 switch, 1 delete, 2 rename, 3 make main, 4 remove from group, 5 request access.
        if (account.isAvailable) items.add(BottomMenuModel(5, R.drawable.ic_mail_outline_black_16, localizationManager.getString("request_access")))

        if (account.isLinked) {
            items.add(BottomMenuModel(0, R.drawable.ic_go_over, localizationManager.getString("go_over")))
            // A null current flag hides rename. Renaming is offered for non-current accounts, and
            // for the current account only when it is a mobile user type.
            if (account.current == false || (account.current == true && account.isUserTypeMobile)) {
                items.add(BottomMenuModel(2, R.drawable.ic_rename, localizationManager.getString("rename")))
            }
        }

        // Only a non-main, non-fixed member of an FMC group can be made main.
        if (account.isGroupFmc && !account.isUserTypeFixed && account.mainInGroup == false) {
            items.add(BottomMenuModel(3, R.drawable.ic_star, localizationManager.getString("make_main_for_group")))
        }

        when {
            // В группе не главный
            account.isGroupFmc && !account.isUserTypeFixed && account.mainInGroup == false && account.current == false ->
                items.add(BottomMenuModel(4, R.drawable.ic_delete, localizationManager.getString("remove_from_group")))
            // Не группа
            account.isLinked && !account.isGroupFmc && account.current == false ->
                items.add(BottomMenuModel(MENU_DELETE, R.drawable.ic_delete, localizationManager.getString("delete")))
        }

        // The account number becomes the sheet's item value, or an empty string when it is null;
        // it comes back under KEY_BUNDLE_ITEM.
        val dialog: RecyclerBottomSheetDialog = RecyclerBottomSheetDialog.newInstance(items, account.account.orEmpty())
        // Making this fragment the target routes the choice back to onActivityResult under
        // DIALOG_CHANGE_ACCOUNT.
        dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_CHANGE_ACCOUNT.id)
        dialog.show(parentFragmentManager, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so dismissed or cancelled dialogs and activities change
        // nothing.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                RequestCodeEnums.DIALOG_CHANGE_ACCOUNT.id -> {
                    // Without extras there is nothing to act on, so the method returns. The two
                    // reads below throw if the dialog omitted either value.
                    val extras = data?.extras ?: return
                    val selectedItem = extras.getParcelable<BottomMenuModel>(RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE)!!
                    val account = extras.getString(RecyclerBottomSheetDialog.KEY_BUNDLE_ITEM)!!


                    // The branch values are the same numbers used when building the menu in
                    // showBottomMenu.
                    when (selectedItem.iconResId) {
                        0 -> viewModel.saveSubAccount(account)
                        MENU_DELETE -> {
                            ConfirmBodyDialog()
                                .apply {
                                    body = ConfirmDialogBody(
                                        title = null,
                                        iconResId = R.drawable.pic_confirm_question,
                                        content = localizationManager.getString("remove_big_disclaimer").format(account),
                                        actionMain = ActionEnumText(ConfirmDialogEnums.DIALOG_MAIN.id, localizationManager.getString("yes")),
                                        actionSecondary = ActionEnumText(ConfirmDialogEnums.DIALOG_SEONCDARY.id, localizationManager.getString("no")),
                                        dialogMode = ConfirmDialogEnums.DIALOG_MAIN.id
                                    )
                                }
                                .apply {
                                    setTargetFragment(this@ChangeAccountFragment, RequestCodeEnums.DIALOG_CONFIRM_REMOVE_ACCOUNT.id)
                                }
                                .show(fragmentManager ?: return, null)
                        }

                        2 -> {
                            // The current account is not renamed directly. A confirmation is
                            // shown, and agreeing leads to the tariff configuration page through
                            // the DIALOG_LINK_REGISTRATION branch.
                            if (selectedAccount?.current == true) {
                                ConfirmBodyDialog()
                                    .apply {
                                        body = ConfirmDialogBody(
                                            title = null,
                                            iconResId = R.drawable.pic_confirm_question,
                                            content = localizationManager.getString("rename_big_disclaimer"),
                                            actionMain = ActionEnumText(ConfirmDialogEnums.DIALOG_MAIN.id, localizationManager.getString("yes")),
                                            actionSecondary = ActionEnumText(ConfirmDialogEnums.DIALOG_SEONCDARY.id, localizationManager.getString("no")),
                                            dialogMode = ConfirmDialogEnums.DIALOG_MAIN.id
                                        )
                                    }
                                    .apply {
                                        setTargetFragment(this@ChangeAccountFragment, RequestCodeEnums.DIALOG_LINK_REGISTRATION.id)
                                    }
                                    .show(fragmentManager ?: return, null)
                            } else {
                                viewModel.renameAccount(account)
                            }
                        }

                        // The request-access item opens AccountRenameActivity for the account
                        // without asking for a result.
                        5 -> startActivity(AccountRenameActivity.getIntent(context, account))

                        // Making an account main and removing it from a group both open the same
                        // tariff configuration web page with a localized title.
                        3, 4 -> {
                            val magentaUrl = localizationManager.getString("fmc_configure_priceplan_link")
                            val screenName = localizationManager.getString("configure_tarif")
                            router.navigateTo(WebViewAuthScreen(magentaUrl, title = screenName))
                        }
                    }
                }
                RequestCodeEnums.ACTIVITY_RENAME.id -> viewModel.init()
                RequestCodeEnums.DIALOG_CONFIRM_REMOVE_ACCOUNT.id -> {
                    // Continues only when the user pressed the main, "yes", action of the
                    // confirmation.
                    if (data?.extras?.getInt(ConfirmBodyDialog.INTENT_ACTION_ID_KEY) != ConfirmDialogEnums.DIALOG_MAIN.id) return
                    // Deletes the account stored in selectedAccount, not the string from this
                    // result, and does nothing if none was stored.
                    viewModel.deleteAccount(selectedAccount?.account ?: return)
                }
                RequestCodeEnums.DIALOG_LINK_REGISTRATION.id -> {
                    // As with removal, only the main action proceeds to the tariff configuration
                    // page.
                    if (data?.extras?.getInt(ConfirmBodyDialog.INTENT_ACTION_ID_KEY) != ConfirmDialogEnums.DIALOG_MAIN.id) return
                    val magentaUrl = localizationManager.getString("fmc_configure_priceplan_link")
                    val screenName = localizationManager.getString("configure_tarif")
                    router.navigateTo(WebViewAuthScreen(magentaUrl, title = screenName))
                }
            }
    }
}

/*
 * Shows the balance usage screen for the one BalanceCategory passed in the fragment's arguments.
 * onViewCreated flattens that category, plus the "unlimited_internet" groups for internet ids,
 * into DisplayItems: group headers, per-balance rows, service toggles, a details button and a
 * spacer. It posts the list to the view model's usageItems, and the DisplayAdapter receives it
 * through the observer registered later in the same call. The view also hosts two Compose views
 * that share one disposal strategy.
 */
package my.beeline.hub.ui.usages

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentUsagesBinding
import app.display.DisplayAdapter
import app.display.DisplayItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics8.Event
import my.beeline.hub.utils.autoCleaned
import localization.Translator
import com.arkivanov.decompose.defaultComponentContext
import app.ui.offers.BalanceViewHolder
import app.ui.offers.DetailsButtonViewHolder
import app.ui.offers.ServiceToggleViewHolder
import app.ui.offers.UsageBalanceViewHolder
import app.ui.offers.UsagesDisplayViewHolderFactory
import permissions.ServiceOptions
import app.tariff2.BeeSource
import navigation4.Router
import app.screens3.BalanceCategoryScreen
import app.screens3.ScreenNavigator
import logging.ServiceLogger
import sollero.RewardsContract
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.phone.dpToPx
import app.phone.trimSpaces
import app.dashboard.viewholders.EmptyViewHolder
import app.ui.actions.PricePlanUsagesViewModel
import my.beeline.hub.navigation.SuperPowerContentScreen
import my.beeline.hub.ui.tariff.TariffAdditionalFreeContentHolder

class PricePlanUsagesFragment : Fragment() {

    private val profileService: BeeSource by inject()
    internal val analytics: ScreenNavigator by inject()

    val binding by viewBinding(FragmentUsagesBinding::bind)

    internal val configProvider: Translator by inject()
    val preferences: Preferences by inject()
    internal val router: Router by inject()
    internal val sessionTracker: BalanceCategoryScreen by inject()

    private val viewModel by viewModel<PricePlanUsagesViewModel>()

    /**
     * Assigned in onViewCreated before the usageItems observer that calls updateItems on it is
     * registered.
     */
    private var adapter: DisplayAdapter by autoCleaned()
    /**
     * Read once, under the class-name key written by newInstance. It is null when there are no
     * arguments or the stored category was null, and then the compose interactor, the item list
     * and the refresh signal are all skipped.
     */
    internal val balanceCategory: BalanceCategory? by lazy {
        arguments?.getParcelable<BalanceCategory>(BalanceCategory::class.java.name)
    }

    internal val servicesRepository by inject<ServiceLogger>()
    private val offersInteractor by inject<RewardsContract.PresenterFactory>()
    private val usageRepository by inject<ServiceOptions>()
    internal val additionalFreeContentHolder: TariffAdditionalFreeContentHolder by inject()
    private val superPowerRouter: my.beeline.hub.navigation.Router by inject()

    /**
     * Navigates through superPowerRouter, which is separate from the router field used for
     * InfoAction.
     */
    internal fun openSuperPowerContent(content: String) {
        superPowerRouter.navigateTo(SuperPowerContentScreen(content))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_usages, container, false)

    override fun onResume() {
        super.onResume()
        // Rebinds every row when the screen is shown again; the ?. call skips this when no adapter
        // is attached.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The same strategy serves both compose views, so each composition is disposed when
            // the view tree's lifecycle is destroyed.
            val disposeStrategy =
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            // solleRoCompose gets content only when a category exists; contentCompose below always
            // gets content.
            balanceCategory?.let {
                val interactor = offersInteractor.create(
                    this@PricePlanUsagesFragment.defaultComponentContext(
                        requireActivity().onBackPressedDispatcher
                    )
                )
                solleRoCompose.setViewCompositionStrategy(disposeStrategy)
                solleRoCompose.setContent {
                    Theme(brand = Brand.BEELINE) { PricePlanUsagesComposable(interactor).invoke(currentComposer, 0) }
                }
            }

            contentCompose.setViewCompositionStrategy(disposeStrategy)
            contentCompose.setContent {
                Theme(brand = Brand.BEELINE) {
                    BriretecHitterBonusContent(this@PricePlanUsagesFragment)()
                }
            }
        }


        balanceCategory?.let {
            viewModel.balanceCategory = it
            val items = ArrayList<DisplayItem>()
            // This is a substring test, so any id containing "internet" pulls in the
            // unlimited_internet category's groups from the cached dashboard.
            val needInternet = (it.id.contains("internet"))
            val unlimitedInternetCategory = if (needInternet)
                viewModel.preferences.dashboard?.balanceCategories?.firstOrNull { it ->
                    it.id == "unlimited_internet"
                } else null
            // A synthetic header using the category name, an empty value, 0.0 amounts and a true
            // flag is added only for the exact id "internet" with null or empty groups. Example:
            // "internet" with no groups and unlimited groups [U] yields the header, then U's
            // header and U's balances.
            val justGroup = if (it.id == "internet" && (it.groups.isNullOrEmpty()))
                BalanceViewHolder.BalanceGroup(it.name, "", 0.0, 0.0, true)
            else null
            val items1 = it.groups ?: listOf()
            val balancesList = unlimitedInternetCategory?.groups ?: listOf()
            // Unlimited internet groups come before the category's own groups
            val list = balancesList + items1
            // Keeps addLegacyItems to a single call. The call happens at the first group whose id
            // equals the category id, after that group's header but before its balances; otherwise
            // it happens once after the loop.
            var isFound = false
            justGroup?.let { justGroup ->
                items.add(justGroup)
            }
            list.forEach { b ->
                val nameParsedHtml = b.getNameParsedHtml()
                val valueText = b.currentValue?.text ?: ""
                val initialAmount = b.initialValue?.rawValue?.amount
                val currentAmount = b.currentValue?.rawValue?.amount
                items.add(
                    BalanceViewHolder.BalanceGroup(
                        nameParsedHtml,
                        valueText,
                        initialAmount,
                        currentAmount,
                        false
                    )
                )
                // items is the same list that keeps growing afterwards, so the view model receives
                // the list object, not a frozen prefix.
                if (it.id == b.id && !isFound) {
                    viewModel.addLegacyItems(items)
                    isFound = true
                }
                val balances = b.balances ?: listOf()
                balances.forEach { balance ->
                    items.add(
                        UsageBalanceViewHolder.UsageBalance(
                            balance.expirationDate,
                            balance.getNameParsedHtml(),
                            balance.getValueText()
                        )
                    )
                }
            }
            // This is reached only when no group id matched the category id, so the call then sees
            // every header and balance row.
            if (!isFound) viewModel.addLegacyItems(items)

            viewModel.preferences.dashboard?.getAvailableServicesByCategory(
                viewModel.balanceCategory.id,
                true
            )?.forEach {
                // The comparison with false drops services whose product or flag is null, as well
                // as one-time packages.
                if (it.product?.isOneTimePackage == false) {
                    val isConnected = it.isConnected
                    val name = it.product?.name ?: ""
                    val description = it.product?.shortDescription.trimSpaces()
                    val amount = it.product?.price?.text ?: ""
                    val destId = it.text ?: ""
                    items.add(
                        ServiceToggleViewHolder.ServiceModel(
                            name,
                            description,
                            amount,
                            destId,
                            it,
                            isConnected
                        )
                    )
                }
            }
            // The list always ends with a details button followed by a 16 dp spacer, converted to
            // pixels through the view model's context.
            items.add(DetailsButtonViewHolder.DetailsItem())
            val height = viewModel.context.dpToPx(16)
            items.add(EmptyViewHolder.EmptyModel(height))
            // postValue delivers on the main thread, so the value reaches the adapter through the
            // observer registered further down.
            viewModel.usageItems.postValue(items)
            // The refresh signal is posted only for the exact id "internet", and only when the
            // dashboard's dataTransfer bonus flag is true.
            if (it.id == "internet") {
                val bonusEnabled = viewModel.preferences.dashboard?.dataTransfer?.bonusEnabled ?: false
                if (bonusEnabled) viewModel.refreshSignal.postValue(Unit)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val additionalViewHolders =
            mutableListOf<DisplayItem>()
        adapter = DisplayAdapter(
            binding.recyclerView,
            UsagesDisplayViewHolderFactory(),
            additionalViewHolders
        )
        binding.recyclerView.adapter = adapter
        viewModel.errorState.observe(viewLifecycleOwner) {
        }
        viewModel.usageItems.observe(viewLifecycleOwner) {
            adapter.updateItems(it.toMutableList())
        }
        viewModel.refreshSignal.observe(viewLifecycleOwner) {
        }
        sessionTracker.send()
        // The event name comes from a string template, so a null category logs "open_null".
        analytics.logEvent(Event("open_${balanceCategory?.id}"))
    }

    companion object {
        // The category goes in under its class name, the key balanceCategory reads.
        fun newInstance(balanceCategory: BalanceCategory?) = PricePlanUsagesFragment().apply {
            arguments = Bundle().apply { putParcelable(BalanceCategory::class.java.name, balanceCategory) }
        }
    }
}

/*
 * Builds the favourites screen from a banner area, a Compose quick-actions strip with a tutorial
 * popup, and three lists: a category grid, a horizontal top-services catalog and saved favourites.
 * Each adapter keeps a reference to an ArrayList owned by the fragment. LiveData observers refill
 * those lists through updateItems and then refresh the matching RecyclerView. One-shot Event
 * values turn taps into activity launches, while two flows collected on the view lifecycle switch
 * tabs or open a web payment. The popup and the binding exist only after onCreateView, so the show
 * and hide handlers depend on it having run.
 */
package app.ui.handlers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.arkivanov.decompose.defaultComponentContext
import app.binding2.FragmentFavoritesBinding
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.screens3.MfsPaymentsMainScreen
import app.screens3.NamedScreen
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Resource
import navigation4.Router
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.velviViaServices.DorteDorServiceViewModel
import my.beeline.hub.ui.beeline_pay_services.banners.BannersFragment
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.DefaultPaymentsQuickActionsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActionsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActions
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorial
import ui.favorites.FavoritesAdapter
import app.phone.createPaymentIntent
import app.phone.toCatalogItems
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryModel as VelviViaCategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryMoreModel
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.navigation.DorteDorCategoryScreen
import ui.favorites.FavoritesViewModel
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.ui.services.ServicesActivity
import my.beeline.hub.ui.velviViaServices.WebViewPaymentActivity

class FavoritesFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it cannot be read before the view exists.
     */
    lateinit var binding: FragmentFavoritesBinding

    /**
     * Scoped to the hosting activity rather than this fragment, so its results LiveData outlives
     * this view.
     */
    internal val sharedViewModel by activityViewModel<DorteDorServiceViewModel>()
    val viewModel by viewModel<DorteDorServiceCategoriesViewModel>()
    val favoritesViewModel by viewModel<FavoritesViewModel>()

    /**
     * Built lazily on first use from the Compose content, onResume or onHiddenChanged. The two
     * lambdas call Koin's get only when invoked.
     */
    val pollingController: PaymentsQuickActionsComponent by lazy {
        DefaultPaymentsQuickActionsComponent(
            defaultComponentContext(requireActivity().onBackPressedDispatcher),
            { get() },
            { get() }
        )
    }

    /**
     * Set in onCreateView; onHiddenChanged returns early without a view, so hide is not reached
     * before this is assigned.
     */
    private lateinit var popupHolder: PaymentsQuickActionsTutorial

    /**
     * The three lists are given to the adapters by reference. updateItems must therefore clear and
     * refill them in place, because assigning a new list would leave the adapters showing the old
     * one.
     */
    private val gridItems = arrayListOf<Any>()
    val listItems = arrayListOf<Any>()
    val favorites = arrayListOf<Any>()

    internal val analytics: MfsPaymentsMainScreen by inject()
    internal val logger: NamedScreen by inject()
    /**
     * Reports a failed favourites load, and its overdue flow opens the web payment.
     */
    private val configProvider: ErrorReporter by inject()
    private val settingsManager: Translator by inject()
    /**
     * paymentsRepository and router are both injected as Router; paymentsRepository supplies the
     * route and the login flow read below.
     */
    private val paymentsRepository: Router by inject()
    internal val router: Router by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)

        // A generated id lets the child transaction target this container. The commit runs
        // asynchronously, so the container is added to bannersContainer below, before the banner
        // fragment is placed.
        val topContainer = FrameLayout(requireActivity()).apply {
            id = View.generateViewId()
        }
        val banerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        childFragmentManager.beginTransaction().add(
            topContainer.id,
            BannersFragment()
        ).commit()
        binding.bannersContainer.addView(topContainer, banerParams)

        // The callback tells the controller that the tutorial was displayed; the Compose strip
        // supplies the popup's coordinates through setCoordinates.
        popupHolder = PaymentsQuickActionsTutorial(binding.root, get()) { pollingController.tutorialIsShown() }

        binding.composeView.setContent {
            // collectAsState recomposes the strip each time the controller's state flow emits.
            val quickActionsState by pollingController.state.collectAsState()
            app.designsystem.theme.AppTheme {
                PaymentsQuickActions(quickActionsState, pollingController::handleAction, popupHolder::setCoordinates)
            }
        }

        // Four columns, so for example seven categories plus the appended more cell fill two full
        // rows.
        binding.categoriesRecycler.layoutManager =
            GridLayoutManager(
                context,
                4
            )
        // Turning nested scrolling off lets the parent layout handle scrolling for this list.
        binding.categoriesRecycler.isNestedScrollingEnabled = false
        CategoriesAdapter()
            .apply { items = gridItems; listener = viewModel.adapterListener; binding.categoriesRecycler.adapter = this }

        binding.catalogRecycler.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.catalogRecycler.isNestedScrollingEnabled = false
        CatalogAdapter()
            .apply { items = listItems; listener = viewModel.adapterListener; binding.catalogRecycler.adapter = this }

        binding.favoritesRecycler.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.favoritesRecycler.isNestedScrollingEnabled = false
        FavoritesAdapter()
            .apply { items = favorites; listener = favoritesViewModel.serviceSelectionListener; binding.favoritesRecycler.adapter = this }

        // Both triggers are wrapped in Event so each is consumed once. postValue delivers them on
        // a later main-thread pass.
        viewModel.favoritesTrigger.postValue(Event(Unit))
        viewModel.trigger.postValue(Event(Unit))

        // Exposes both view models to the layout's binding expressions.
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel

        // A tapped category opens its services; a tapped top service its payment screen.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            // A null from getContentIfNotHandled skips the launch. The category's id and name are
            // rebuilt into a CategoryModel for the category screen.
            it.getContentIfNotHandled()?.let { c -> startActivity(DorteDorCategoryScreen(CategoryModel(c.id, c.name)).getActivityIntent(requireContext())) }
        }
        viewModel.catalogItemsLiveData.observe(viewLifecycleOwner) {
            // createPaymentIntent may return null, in which case nothing is started.
            it.getContentIfNotHandled()?.let { item -> createPaymentIntent(context, item)?.let { intent -> startActivity(intent) } }
        }
        // The "more" cell opens the services screen.
        viewModel.moreItemsLiveData.observe(viewLifecycleOwner) {
            // Only whether unhandled content is present matters; its value is never used.
            it.getContentIfNotHandled() ?: return@observe
            startActivity(
                Intent(
                    requireContext(),
                    ServicesActivity::class.java
                )
            )
        }
        // The top services (/v2/merchant/top) fill the horizontal catalog list.
        viewModel.favoritesLiveData.observe(viewLifecycleOwner) {
            // The empty view depends only on favorites, yet it is refreshed here too.
            updateItems(it, listItems)
            updateEmptyState()
        }
        // The categories (/v2/category) fill the grid.
        viewModel.serviceLiveData.observe(viewLifecycleOwner) {
            // No empty-state refresh here, since the grid does not affect it.
            updateItems(it, gridItems)
        }
        // The cast relies on the CatalogAdapter set above still being attached.
        viewModel.combinedItemsLiveData.observe(viewLifecycleOwner) {
            (binding.catalogRecycler.adapter as CatalogAdapter).updateCombinedItemImages(it)
        }
        sharedViewModel.results.observe(viewLifecycleOwner) {
            // Any result reselects a tab from the current route, with banners going to tab 0 and
            // favourites to tab 1. Other routes leave the tabs as they are, and a missing tab is
            // skipped.
            when (paymentsRepository.route) {
                QuickButtonsSettingsMap.ROUTE_BANERS -> binding.tabs.getTabAt(0)?.select()
                QuickButtonsSettingsMap.ROUTE_FAVORITES -> binding.tabs.getTabAt(1)?.select()
            }
        }

        // Acts only when hosted in ServicesActivity; under any other activity the selection is
        // dropped.
        favoritesViewModel.selectedServiceEvent.observe(viewLifecycleOwner) { service ->
            (activity as? ServicesActivity)?.openFragmentForService(service)
        }
        // The saved favourites (/v2/payment-template/) fill the favourites list; a failed load shows the app's error message.
        favoritesViewModel.accounts.observe(viewLifecycleOwner) {
            (it as? Resource<*>)?.exception?.let { e -> configProvider.reportThrowable(requireContext(), e, false) }
            // The error is reported before updating, so a Resource carrying both an exception and
            // data still shows the data. A payload that is not a collection leaves the list
            // unchanged.
            updateItems(it, favorites)
            updateEmptyState()
        }
        // Posted after the accounts observer is attached, once per view creation.
        favoritesViewModel.accountsEvent.postValue(Event(Unit))
        // Each event is a type and position pair. CHANGE_ITEM and REMOVE_ITEM touch a single row,
        // and any other type redraws the whole list.
        favoritesViewModel.servicesEvent.observe(viewLifecycleOwner) { (type, position) ->
            when (type) {
                FavoritesViewModel.CHANGE_ITEM -> binding.favoritesRecycler.adapter?.notifyItemChanged(position)
                FavoritesViewModel.REMOVE_ITEM -> binding.favoritesRecycler.adapter?.notifyItemRemoved(position)
                else -> binding.favoritesRecycler.adapter?.notifyDataSetChanged()
            }
            updateEmptyState()
        }
        // These empty observers keep the three LiveData active for the view's lifetime without
        // using their values.
        favoritesViewModel.amount.observe(viewLifecycleOwner) {}
        favoritesViewModel.fee.observe(viewLifecycleOwner) {}
        favoritesViewModel.balance.observe(viewLifecycleOwner) {}

        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // peekContent is read on every emission: true shows the balance in ServicesActivity,
            // and false switches to the second tab.
            paymentsRepository.showLoginSignupActivityAsFlow.collect {
                // false switches to the second tab.
                if (it.peekContent()) {
                    (activity as? ServicesActivity)?.showBalance()
                } else {
                    binding.tabs.getTabAt(1)?.select()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a true flag with a non-null payURL opens the web payment screen, with that link
            // and the payments title.
            configProvider.isAppOverdueAsFlow.collect {
                if (it.peekContent()) {
                    settingsManager.payURL?.let {
                        startActivity(
                            Intent(requireContext(), WebViewPaymentActivity::class.java)
                                .putExtra(WebViewPaymentActivity.KEY_BEE_PAY_SERVICE_LINK, it)
                                .putExtra(WebViewPaymentActivity.KEY_BEE_PAY_SERVICE_NAME, getString(R.string.str_payments))
                        )
                    }
                }
            }
        }

        // Sent on every view creation, including when the view is recreated.
        analytics.send()

        return binding.root
    }

    /**
     * Accepts an Event, a Resource or a bare value. An already handled Event returns at once, and
     * a Resource is unwrapped to its data. For example, an unhandled Event whose Resource data
     * holds two CategoryResponse items leaves gridItems with two category models plus a trailing
     * more cell, three items in all.
     */
    private fun updateItems(value: Any?, target: ArrayList<Any>) {
        val content = if (value is Event<*>) value.getContentIfNotHandled() ?: return else value
        val data = if (content is Resource<*>) content.data else content
        // A null or non-collection payload returns before clear, so the previous items stay.
        if (data !is Collection<*>) return
        target.clear()
        // Server answers become the adapters' items: top services as catalog items, categories as grid cells closed by "more", saved favourites as favourite rows.
        data.filterNotNull().forEach { item ->
            target.add(when (item) {
                is CatalogItemResponse -> listOf(item).toCatalogItems(false)[0]
                is CategoryResponse -> VelviViaCategoryModel(item.id, item.title.orEmpty(), item.imageUrl)
                is ElroVexResponse -> FavoriteServiceModel(item.id, item.name, item.recipient, item.serviceId, item.type, item.webLink, item.image, item.isWebView)
                else -> item
            })
        }
        // The more cell is added only to the grid and only when it has categories, so an empty
        // result shows no lone more cell.
        if (target === gridItems && target.isNotEmpty()) target.add(CategoryMoreModel())
        // The target is matched by identity to pick its RecyclerView; any list other than the grid
        // or the catalog refreshes the favourites list.
        when {
            target === gridItems -> binding.categoriesRecycler
            target === listItems -> binding.catalogRecycler
            else -> binding.favoritesRecycler
        }.adapter?.notifyDataSetChanged()
    }

    /**
     * Depends on favorites alone, whichever observer calls it.
     */
    internal fun updateEmptyState() {
        binding.emptyFavoritesView.visibility = if (favorites.isEmpty()) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * The tutorial is offered again whenever a transaction shows the fragment, and the popup is
     * dismissed when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Without a view, popupHolder may not be assigned yet.
        if (view == null) return

        if (!hidden) {
            pollingController.showTutorialIfNeed()
        } else {
            popupHolder.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Offered on every resume, as well as when the fragment is shown.
        pollingController.showTutorialIfNeed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1 with the RESULT_EXTRA_FAVORITE extra; hasExtra is what
        // guards the non-null assertion below.
        if (requestCode == 1 && data?.hasExtra("RESULT_EXTRA_FAVORITE") == true) {
            val result = data.getParcelableExtra<FavoriteServiceModel>("RESULT_EXTRA_FAVORITE")!!
            // Every favourite with the returned id takes the new name in place, and its row is
            // redrawn. Other fields of the result are not copied.
            favorites.forEachIndexed { index, item ->
                if (item is FavoriteServiceModel && item.id == result.id) {
                    item.name = result.name
                    binding.favoritesRecycler.adapter?.notifyItemChanged(index)
                }
            }
        }
    }
}

/*
 * Builds a payments screen from three parts: a banners child fragment, a Compose quick-actions
 * strip with a tutorial overlay, and three lists (a category grid, a horizontal top-services row
 * and a vertical favorites list). Each list is a mutable list the fragment owns and hands to its
 * adapter. The fragment observes view-model LiveData: loading states clear the lists or fill them
 * with placeholders, success and error states toggle visibility, and update events trigger
 * redraws. Navigation events become pager nav directions. Reloads come from the shared pager view
 * model, and the tutorial is shown or hidden as the fragment is resumed, shown or hidden.
 */
package my.beeline.hub.ui.beeline_pay_services.categories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.arkivanov.decompose.defaultComponentContext
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.DorteDorMainAnalytics
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.databinding.FragmentDortedorServiceCategoriesBinding
import my.beeline.hub.ui.beeline_pay_services.banners.BannersFragment
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.BeeBayElroVexAdapter
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.FavoriteDeleteViewHolderFactory
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogBodyViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogCancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogDeleteViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.DefaultPaymentsQuickActionsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActionsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorial
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts one page of the pager, so navigation uses DorteDorServicePagerFragmentDirections and
 * refreshes arrive through the activity-scoped pagerViewModel.
 */
class DorteDorServiceCategoriesFragment : BaseFragment() {

    lateinit var binding: FragmentDortedorServiceCategoriesBinding

    private val viewModel by viewModel<DorteDorServiceCategoriesViewModel>()
    private val pagerViewModel by sharedViewModel<DorteDorServicePagerViewModel>()
    private val favoritesViewModel by viewModel<DorteDorElroVexViewModel>()

    /**
     * The adapters receive these lists by reference, so any change made here must be followed by a
     * notify call on the matching adapter.
     */
    private val categories = arrayListOf<Any>()
    private val topServices = arrayListOf<Any>()
    private val favorites = arrayListOf<Any>()

    private val analytics: DorteDorMainAnalytics by inject()
    private val favoriteAnalytics: DorteDorFavoriteServiceAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Built lazily on first access, which must come after the fragment is attached because
     * requireActivity throws otherwise. Each callback only acts if the parent fragment or activity
     * has the expected type; otherwise the tab request is dropped.
     */
    private val quickActionsComponent: PaymentsQuickActionsComponent by lazy {
        DefaultPaymentsQuickActionsComponent(
            componentContext = defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher,
            ),
            onNavigateToChats = { tabId ->
                (parentFragment as? ChatsTabAction)?.selectTab(tabId)
                Unit
            },
            onNavigateToSpending = { tabId ->
                (activity as? DefinitionOptionsTwo)?.selectTab(tabId)
                Unit
            },
        )
    }

    /**
     * The lazy initializer calls requireView, so the first access must happen while the view
     * exists; onHiddenChanged checks for a null view before touching it. The component gets the
     * first chance to handle an action, and only a false result forwards it to the activity's
     * listener.
     */
    private val tutorial by lazy {
        PaymentsQuickActionsTutorial(
            rootView = requireView(),
            localizationManager = localizationManager,
            onAction = { action ->
                if (!quickActionsComponent.onTutorialActionClicked(action)) {
                    (requireActivity() as? ActionClickWrapper)?.quickActionsListener?.invoke(action)
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.fragment_dortedor_service_categories,
                container,
                false,
            )

        // A generated id gives the child transaction a container that exists only in code. commit
        // only schedules the transaction, so adding the frame to content afterwards still gives
        // BannersFragment its container before it runs.
        val flID = View.generateViewId()
        val frameLayout = FrameLayout(requireActivity())
            .apply { id = flID }
        val flLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val bannersFragment = BannersFragment()
        fragmentTransaction.add(flID, bannersFragment).commit()

        binding.content.addView(frameLayout, flLayoutParams)

        // Each change in a tutorial target's visibility asks the tutorial to recompute its
        // overlay, which also creates the tutorial on first use.
        binding.composeView.setContent {
            PaymentsQuickActionsHost(
                component = quickActionsComponent,
                modifier = Modifier.fillMaxWidth(),
                onTutorialTargetVisibilityChanged = { _, _ -> tutorial.requestRefresh() },
            )
        }

        // A vertical grid with four columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // Nested scrolling is turned off so that these lists do not run their own nested scroll
        // inside the surrounding scroll content.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = BeeBayServiceCategoriesAdapter(
            categories,
            viewModel.onRecyclerViewItemClickListener,
        )

        binding.recyclerViewTop.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewTop.isNestedScrollingEnabled = false
        binding.recyclerViewTop.adapter = BeeBayTopServicesAdapter(
            topServices,
            viewModel.onRecyclerViewItemClickListener,
        )

        binding.recyclerViewFavorites.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewFavorites.isNestedScrollingEnabled = false
        binding.recyclerViewFavorites.adapter = BeeBayElroVexAdapter(
            favorites,
            favoritesViewModel.onRecyclerViewItemClickListener,
        )

        viewModel.init()

        binding.viewModel = viewModel
        binding.pagerViewModel = pagerViewModel

        // Each event carries a pair whose two values become the two navigation arguments.
        viewModel.goToServices.observe(viewLifecycleOwner) { data ->
            findNavController().navigate(DorteDorServicePagerFragmentDirections.navigateToFragmentDortedorServices(data.first, data.second))
        }
        viewModel.goToSubServices.observe(viewLifecycleOwner) { data ->
            findNavController().navigate(
                DorteDorServicePagerFragmentDirections.navigateToFragmentDortedorSubServices(data.first, data.second),
            )
        }
        viewModel.goToAllCategories.observe(viewLifecycleOwner) { data ->
            findNavController().navigate(DorteDorServicePagerFragmentDirections.navigateToCategoriesFragment(data.first, data.second))
        }
        // The doIf calls are chained with ?. on the returned resource, so only the branch that
        // matches the current state runs its block.
        viewModel.resourceGetTopServices.observe(viewLifecycleOwner) { resource ->
            resource?.doIfSuccess {
                binding.space5.show()
                binding.recyclerViewTop.show()
            }?.doIfLoading {
                topServices.run {
                    clear()
                    // The range 0..3 adds four placeholder cards while the real top services load.
                    for (i in 0..3) {
                        add(DorteDorTopServicesViewHolder.PlaceholderItem())
                    }
                }
                binding.recyclerViewTop.apply {
                    show()
                    adapter?.notifyDataSetChanged()
                }
                binding.space5.show()
            }?.doIfError {
                // On error the spacer and the row are both hidden, so no empty gap is left behind.
                binding.space5.gone()
                binding.recyclerViewTop.gone()
            }
        }
        // Loading hides the whole scroll content and empties the grid. The grid itself is shown
        // again only by updateCategories, not by success.
        viewModel.resourceGetCategories.observe(viewLifecycleOwner) { resource ->
            resource?.doIfSuccess {
                binding.nestedScrollContent.show()
            }?.doIfLoading {
                binding.nestedScrollContent.gone()
                categories.clear()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }?.doIfError {
                binding.nestedScrollContent.gone()
            }
        }
        viewModel.updateCategories.observe(viewLifecycleOwner) {
            binding.recyclerView.run {
                adapter?.notifyDataSetChanged()
                show()
            }
        }

        pagerViewModel.refreshingPages.observe(viewLifecycleOwner) { data ->
            val position = data.first
            val refreshing = data.second

            // Only page 0 reloads this screen, and it passes the pager's refreshing flag as
            // forceRefresh. Every other position is ignored.
            when (position) {
                0 -> {
                    viewModel.loadData(forceRefresh = refreshing)
                }
            }
        }

        favoritesViewModel.openMoreOptions.observe(viewLifecycleOwner) { model ->
            showDeleteBottomSheet(model)
        }

        favoritesViewModel.resourceGetElroVex.observe(viewLifecycleOwner) { resource ->
            resource?.doIfSuccess {
                binding.viewFavorites.show()
            }?.doIfLoading {
                binding.viewFavorites.show()
                favorites.run {
                    clear()
                    // Adds PLACEHOLDER_SIZE empty models. Because the list is then non-empty, the
                    // next call hides the no-favorites view during loading, unless that size is
                    // zero.
                    cycle(AppConstants.PLACEHOLDER_SIZE) {
                        add(FavoriteServiceModel())
                    }
                }
                updateNoFavoritesVisibility()
                binding.recyclerViewFavorites.adapter?.notifyDataSetChanged()
            }?.doIfError {
                binding.viewFavorites.gone()
            }
        }

        favoritesViewModel.updateElroVex.observe(viewLifecycleOwner) {
            binding.recyclerViewFavorites.run {
                updateNoFavoritesVisibility()
                adapter?.notifyDataSetChanged()
            }
        }

        // The pair carries the delete result and the favorite that was deleted, so the analytics
        // call can still read its serviceId after the deletion succeeds.
        favoritesViewModel.resourceDeleteElroVex.observe(viewLifecycleOwner) { data ->
            val favoriteModel = data.second

            data.first.doIfSuccess {
                toastManager.showToast(R.string.dortedor_favorites_delete_success)
                uiScope.launch {
                    val result = async { analytics.onFavoriteServiceDelete(favoriteModel.serviceId) }
                    result.await()
                }
            }
        }

        favoritesViewModel.resourceServiceById.observe(viewLifecycleOwner) { data ->
            val resource = data.first
            val favoriteModel = data.second

            resource.doIfSuccess { serviceModel ->
                val paymentTypeModel = serviceModel.paymentTypes.find { it.id == favoriteModel.paymentTypeId }
                findNavController().navigate(
                    DorteDorServicePagerFragmentDirections.navigateToPaymentFragment(
                        serviceModel = serviceModel,
                        initialPaymentType = PaymentTypeModel(
                            id = paymentTypeModel?.id ?: favoriteModel.paymentTypeId,
                            title = paymentTypeModel?.title ?: favoriteModel.paymentTypeValue,
                        ),
                        subServiceId = favoriteModel.parentSubServiceId,
                    ),
                    navOptions {
                        // Pops the back stack down to the categories destination, keeping that
                        // destination itself, before the payment screen is pushed.
                        popUpTo(R.id.dorteDorServiceCategoriesFragment)
                    },
                )
            }
        }

        // When the arguments resource succeeds and its region has a non-null code, favorites are
        // loaded again for that region, in addition to the unfiltered load below.
        favoritesViewModel.resourceArguments.observe(viewLifecycleOwner) { regionCode ->
            regionCode?.doIfSuccess { region ->
                region.code?.let { favoritesViewModel.loadElroVex(it) }
            }
        }

        // Both loads run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesViewModel.loadElroVex()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadData()
        }

        analytics.reportCurrentScreen()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code 1 returns an edited favorite. Only its name is copied into each item in
            // the list with the same id, and each changed index is redrawn on its own.
            1 -> {
                if (data != null && data.hasExtra("RESULT_EXTRA_FAVORITE")) {
                    val favorite = data.getParcelableExtra<FavoriteServiceModel>("RESULT_EXTRA_FAVORITE")!!

                    favorites.forEachIndexed { index, item ->
                        if (item is FavoriteServiceModel && item.id == favorite.id) {
                            item.name = favorite.name
                            binding.recyclerViewFavorites.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a three-row sheet with body, delete and cancel rows, whose view holders come from
     * FavoriteDeleteViewHolderFactory. Pressing delete starts the deletion by id, reports the tap
     * and closes the sheet; the toast appears only when resourceDeleteElroVex later reports
     * success.
     */
    private fun showDeleteBottomSheet(model: FavoriteServiceModel) {
        val sheet: RecyclerBottomSheetDialog = RecyclerBottomSheetDialog.newInstance(
            FavoriteDeleteViewHolderFactory(),
        )

        val items = arrayListOf<Any>()
        items.add(DialogBodyViewHolder.BodyModel())
        items.add(
            DialogDeleteViewHolder.DeleteModel(
                model = model,
                listener = {
                    favoritesViewModel.deleteFavoriteService(model.id)

                    uiScope.launch {
                        val result = async { model.serviceId }
                        favoriteAnalytics.onFavoriteTap(
                            serviceId = result.await(),
                            action = FavoriteDeleteClick,
                        )
                    }

                    sheet.dismiss()
                },
            ),
        )
        items.add(
            DialogCancelViewHolder.CancelModel(
                listener = {
                    sheet.dismiss()
                },
            ),
        )

        // Items are set before show, and the sheet is attached to the parent fragment manager
        // under the tag "FavoriteMenu".
        sheet.updateItems(items)
        sheet.show(parentFragmentManager, "FavoriteMenu")
    }

    private fun updateNoFavoritesVisibility() {
        // Shows the empty-state view only when the list holds no items at all, placeholders
        // included.
        binding.clNoFavorites.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // This guard stops onHiddenChanged from creating the tutorial before a view exists, since
        // its lazy initializer would throw on requireView.
        if (view == null) {
            return
        }

        // Becoming visible asks the component to show the tutorial if needed, and hiding the
        // fragment removes any overlay it left on screen.
        if (!hidden) {
            quickActionsComponent.showTutorialIfNeed()
        } else {
            tutorial.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also checked on resume, so the tutorial can appear both when returning to the screen and
        // when switching back to this fragment.
        quickActionsComponent.showTutorialIfNeed()
    }

}

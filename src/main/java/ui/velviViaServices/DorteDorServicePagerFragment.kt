/*
 * Shows a two-tab pager of favorites and history under a Compose header, backed by a view model
 * shared with the activity. onCreateView inflates the binding and sets up the header, and
 * onViewCreated then wires the view model, error toasts, tabs and analytics, so the binding must
 * exist first. pageIndex keeps the last selected tab and is applied whenever the pager is rebuilt.
 */
package ui.velviViaServices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.ui.beeline_pay_services.di.PaymentsHeaderAnalyticsKeyProvider
import designsystem.buttons.InitiumIconButton
import compose.setComposeContent
import app.binding2.TabsScreenBinding
import app.analytics8.Event as ScreenEvent
import app.ui.handlers.FavoritesFragment
import app.tabs2.FragmentTabAdapter as SectionPagerAdapter
import my.beeline.hub.feature.header.api.HeaderContentProvider
import app.history.HistoryFragment
import my.beeline.hub.R
import my.beeline.hub.feature.header.api.HeaderComponent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import my.beeline.hub.analytics.AppMetricsEnums as DashboardEvent
import app.screens3.MfsPaymentsScreen
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import app.screens3.ScreenNavigator
import app.designsystem.theme.Theme

internal class DorteDorServicePagerFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: TabsScreenBinding

    /**
     * Activity-scoped, so its error state outlives this fragment's view being recreated.
     */
    private val viewModel by activityViewModel<DorteDorServiceViewModel>()
    private val paymentsViewModel by inject<MfsPaymentsScreen>()
    private val analyticsViewModel by inject<ScreenNavigator>()

    /**
     * The header component is built with this fragment's component context and the payments' analytics keys.
     */
    private val headerComponent: HeaderComponent by inject { parametersOf(defaultComponentContext(requireActivity().onBackPressedDispatcher), PaymentsHeaderAnalyticsKeyProvider()) }
    private val headerContentProvider: HeaderContentProvider by inject()

    /**
     * Starting tab for the pager, updated on each selection, so a recreated view reopens the last
     * tab while this instance lives.
     */
    internal var pageIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dortedor_service_pager, container, false)
        // Disposing on view tree destruction keeps the header composition from outliving the view.
        binding.composeView.setComposeContent(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            Theme {
                Content()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // LiveData replays its current value to a new observer, so the error held beforehand is
        // captured and skipped by identity. Example: E1 is held at entry, the observer receives E1
        // and ignores it, then a later E2 shows a toast.
        val shownError = viewModel.errors.value
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            if (error != null && error !== shownError) {
                Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
            }
        }

        // Child fragment manager makes the pages belong to this fragment; the order of adds sets
        // positions, favorites at 0 and history at 1.
        val adapter = SectionPagerAdapter(childFragmentManager)
        adapter.addFragment(FavoritesFragment(), getString(R.string.favorites_pager_fragment_title))
        adapter.addFragment(HistoryFragment(), getString(R.string.payment_widget_hint))

        binding.pager.adapter = adapter
        binding.pager.apply {
            offscreenPageLimit = 2
            currentItem = pageIndex
        }

        // False turns off auto refresh, so the tabs will not follow later adapter changes.
        binding.tabLayout.setupWithViewPager(binding.pager, false)
        paymentsViewModel.track(PaymentsEvent.CLICK_ALL.id, emptyMap())

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                pageIndex = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Runs on every view creation, including returns from the back stack.
        analyticsViewModel.logEvent(ScreenEvent(DashboardEvent.openPayments.id))
        paymentsViewModel.send()
    }

    @Composable
    fun Content(
    ) {
        // The three nulls are passed by position; the default listener draws an icon button whose
        // click handler, remembered per fragment, pops the back stack.
        headerContentProvider.Content(
            headerComponent = headerComponent,
            defaultModifier = Modifier.fillMaxSize(),
            null,
            null,
            null,
            defaultListener = {
                val onClick = remember(this@DorteDorServicePagerFragment) {
                    { findNavController().popBackStack(); Unit }
                }
                InitiumIconButton(
                    onClick = onClick,
                ) {
                }
            },
        )
    }
}

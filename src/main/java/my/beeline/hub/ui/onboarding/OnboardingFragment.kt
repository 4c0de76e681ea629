/*
 * Shows the onboarding screen and keeps it in step with OnboardingViewModel. Tab clicks flow one
 * way: each one logs an analytics event for its position and calls selectTab. Changes come back
 * through the view model's state flow, which is collected while the view is started. Each state
 * builds the client-type tabs once and redraws the slider, item list and button for the selected
 * onboarding. The button hands control to the view model through onOpenPermissionsClick.
 */
package my.beeline.hub.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import my.beeline.hub.R
import my.beeline.hub.analytics.OnboardingAnalytics
import my.beeline.hub.databinding.FragmentOnboardingBinding
import my.beeline.hub.databinding.OnboardingCustomTabBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.ui.onboarding.viewholder.OnboardingViewHolderFactory
import my.beeline.hub.utils.addOnTabSelectedListener
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingFragment : AppFragment(R.layout.fragment_onboarding) {

    override val statusBarStyle = StatusBarStyle.YELLOW

    private var binding: FragmentOnboardingBinding by autoCleaned()

    private val onboardingViewModel: OnboardingViewModel by viewModel()
    private val onboardingAnalytics: OnboardingAnalytics by inject()

    /**
     * Kept between redraws so drawOnboarding can unregister the old callback; without that, every
     * redraw would add another callback and a single page change would log the scroll event
     * several times.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        /**
         * Builds a fragment with no arguments set.
         */
        fun getNewInstance(): OnboardingFragment {
            val fragment  = OnboardingFragment()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOnboardingBinding.bind(view)
        with(binding) {
            // Positions 0, 1 and 2 each log their own tutorial event; any other position logs
            // nothing but is still passed on, and a null tab falls back to position 0.
            tlClientType.addOnTabSelectedListener({
                when(it?.position) {
                    0 -> onboardingAnalytics.tutorialClickMobile()
                    1 -> onboardingAnalytics.tutorialClickFttb()
                    2 -> onboardingAnalytics.tutorialClickB2B()
                }
                onboardingViewModel.selectTab(it?.position ?: 0)
            })
        }

        // Tied to the view's lifecycle, so collection runs only while the view is at least started
        // and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            onboardingViewModel.getState().collect {
                it.drawData { viewState ->
                    addTabs(viewState.tabs, viewState.selectedOnboarding.id)
                    drawOnboarding(viewState.selectedOnboarding)
                }
            }
        }
    }

    private fun addTabs(clientList: List<OnboardingClientType>, selectedClientType: String) {
        // Tabs are built only while the layout has none, so the first state fixes the tab set and
        // later states leave it alone, even if their lists differ.
        if (binding.tlClientType.tabCount == 0) {
            clientList
                .forEachIndexed { idx, obj ->
                    val title = obj.title
                    val isSelected = obj.id == selectedClientType
                    val tabItemContentView = OnboardingCustomTabBinding.inflate(LayoutInflater.from(context))
                        .apply {
                            this.title.text = title
                        }.root
                    // The tab id is its index, matching the positions the selection listener maps
                    // to events.
                    with(binding.tlClientType.newTab().setId(idx).setCustomView(tabItemContentView)) {
                        binding.tlClientType.addTab(this, idx, isSelected)
                    }
            }
        }
    }

    /**
     * Runs for every state, and rebuilds the slider adapter and the item adapter from scratch each
     * time.
     */
    private fun drawOnboarding(onboarding: Onboarding) {
        with(binding) {
            tvTitle.text = onboarding.title
            val sliderAdapter = with(vpOnboarding) {
                OnboardingSliderAdapter(onboarding.illustrations, this)
            }
            binding.vpOnboarding.adapter = sliderAdapter
            // The page callback from the previous redraw is removed before a new one is registered.
            pageChangeCallback?.let { binding.vpOnboarding.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Pages are reported 1-based: the first page, at position 0, logs 1.
                    onboardingAnalytics.tutorialImageScroll(position + 1)
                }
            }.also { binding.vpOnboarding.registerOnPageChangeCallback(it) }
            with(sdiOnboarding) {
                setViewPager2(vpOnboarding)
            }
            sliderAdapter.notifyDataSetChanged()
            // toMutableList hands the adapter its own copy of the items.
            rvItems.adapter = DisplayAdapter(rvItems, OnboardingViewHolderFactory(), onboarding.items.toMutableList())
            button.text = onboarding.buttonName
            // Setting the listener again on each redraw replaces the old one, so the button keeps
            // a single click handler.
            button.setOnClickListener { onboardingViewModel.onOpenPermissionsClick() }
        }
    }
}

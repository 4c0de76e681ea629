/*
 * Hosts a two-page prize screen where a tab layout and a pager stay linked and an indicator view
 * slides under the tabs as pages scroll. onViewCreated binds the layout, reports the screen to
 * analytics, wires the tabs, pager and listeners, installs the adapter and finally selects the tab
 * named by the "TAB" argument. tabWidth is the state shared with IndicatorOffsetListener, which
 * reads it on every scroll to place the indicator.
 */
package game.screens

import my.beeline.hub.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.adapters.DispatchingClickListener
import my.beeline.hub.game.analytics.GamePrizesAnalytics
import app.phone.observeLifecycle
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.game.databinding.FragmentGameTabPrizesBinding
import web.bridge.WebTask

@OptIn(KoinInternalApi::class)
class GameTabsFragment : Fragment() {
    /**
     * Resolved from the Koin scope on first use, which is the reportCurrentScreen call in
     * onViewCreated.
     */
    private val service: GamePrizesAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope()
            .get(GamePrizesAnalytics::class, null, null) as GamePrizesAnalytics
    }
    /**
     * Assigned in onViewCreated, so read it only after that point.
     */
    private var binding: FragmentGameTabPrizesBinding by observeLifecycle()

    // Distance the tab indicator moves per page.
    var tabWidth = 0

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_game_tab_prizes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGameTabPrizesBinding.bind(view)
        service.reportCurrentScreen()
        val binding = binding
        val tabLayout = binding.tabLayout
        val pager = binding.pager
        // The tab layout builds its tabs from the adapter's page titles, so the adapter set
        // further down still produces both tabs.
        tabLayout.setupWithViewPager(pager)
        tabLayout.post(WebTask(this, 2, binding))
        // With saving turned off the pager does not restore its last page on recreation, so the
        // starting tab comes only from the "TAB" argument below.
        pager.isSaveFromParentEnabled = false
        pager.isSaveEnabled = false
        tabLayout.addOnTabSelectedListener(PrizeTabListener(this))
        pager.addOnPageChangeListener(IndicatorOffsetListener(binding, this))

        val childFragmentManager = childFragmentManager
        // Fragments and titles are added in pairs in the same order, so titles[i] names
        // fragments[i]: information is index 0, my prizes index 1.
        val exmplTabAdapter = FragmentTabsAdapter(childFragmentManager).apply {
            val infoTabTitle = getString(R.string.game_tab_information)
            val infoTabFragment = InfoTabFragment()
            fragments.add(infoTabFragment)
            titles.add(infoTabTitle)
            val myPrizesTabTitle = getString(R.string.game_tab_my_prizes)
            val myPrizesTabFragment = MyPrizesFragment()
            fragments.add(myPrizesTabFragment)
            titles.add(myPrizesTabTitle)
        }
        pager.adapter = exmplTabAdapter
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(5, this))

        // A missing argument bundle or key gives 0, and an index with no tab, such as 5, makes
        // getTabAt return null so nothing is selected.
        val tabIndex = arguments?.getInt("TAB", 0) ?: 0
        tabLayout.getTabAt(tabIndex)?.select()
    }
}

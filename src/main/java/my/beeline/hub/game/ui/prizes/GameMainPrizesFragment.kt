/*
 * Shows the prizes screen: a toolbar and two pages, the prize list and the user's own prizes, in a
 * ViewPager tied to a TabLayout, with a separate indicator view that slides under the tabs as
 * pages scroll. onViewCreated binds the view, reports the screen to analytics, then initViews
 * wires the tabs, the pager, the analytics listeners and the starting tab. setupIndicator measures
 * the indicator width after layout and stores it in indicatorWidth, which the page-scroll listener
 * reads on every scroll.
 */
package my.beeline.hub.game.ui.prizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import my.beeline.hub.game.R
import my.beeline.hub.game.analytics.GamePrizesAnalytics
import my.beeline.hub.game.databinding.FragmentGameTabPrizesBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

import org.koin.android.ext.android.inject

class GameMainPrizesFragment : BaseFragment() {

    private var binding by autoCleaned<FragmentGameTabPrizesBinding>()

    private val analytics: GamePrizesAnalytics by inject()

    /**
     * Pixel width of one tab slot; stays 0 until setupIndicator runs, so scrolls before then keep
     * the indicator at left margin 0.
     */
    private var indicatorWidth: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_game_tab_prizes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGameTabPrizesBinding.bind(view)
        analytics.reportCurrentScreen()
        initViews()
    }

    private fun initViews() {
        with(binding) {
            tabLayout.setupWithViewPager(viewPager)
            // Posted so it runs after TabLayout is measured and the adapter is set; reading the
            // width directly here would give 0.
            tabLayout.post { setupIndicator() }

            // The pager does not save or restore its page itself; the starting page comes from the
            // TAB argument each time the view is created.
            viewPager.setSaveFromParentEnabled(false)
            viewPager.setSaveEnabled(false)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 is the prize list and any other position is the user's prizes,
                    // matching the order the pages are added below; a null tab also falls to the
                    // else branch.
                    if (tab?.position == 0) {
                        analytics.gameListPrizesClick()
                    } else {
                        analytics.gameMyPrizesClick()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // Moves the indicator along with the page scroll
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    val params = indicator.layoutParams as FrameLayout.LayoutParams
                    // Example: two tabs on a 1080 px bar give indicatorWidth 540, so position 0
                    // with offset 0.5 sets the margin to 270, and resting on page 1 sets it to
                    // 540.
                    params.leftMargin = ((positionOffset + position) * indicatorWidth).toInt()
                    indicator.layoutParams = params
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })

            // Page order here fixes tab order, which the analytics check on position 0 depends on.
            val viewPagerAdapter = GamePagerAdapter(childFragmentManager, 1).apply {
                addFragment(GameListPrizesFragment(), getString(R.string.game_prizes))
                addFragment(GameMyPrizesFragment(), getString(R.string.game_my_prizes))
            }
            viewPager.adapter = viewPagerAdapter

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            // A missing bundle or key gives tab 0, and an index with no tab is ignored by the safe
            // call. Selecting a tab other than the current one fires the listener added above and
            // reports its analytics event.
            val activeTab = arguments?.getInt("TAB", 0)
                ?: 0
            tabLayout.getTabAt(activeTab)?.select()
        }
    }

    private fun FragmentGameTabPrizesBinding.setupIndicator() {
        // Integer division splits the bar evenly; tabCount is 2 here because the posted call runs
        // after the adapter is set.
        indicatorWidth = tabLayout.width / tabLayout.tabCount
        indicator.updateLayoutParams<FrameLayout.LayoutParams> {
            width = indicatorWidth
        }
    }
}

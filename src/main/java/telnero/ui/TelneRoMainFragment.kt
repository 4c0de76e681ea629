/*
 * Hosts a two-page tab screen, a category page and a tickets page, in a ViewPager linked to a
 * TabLayout. onCreateView inflates the binding, starts the screen model's load and stores the
 * binding, which onViewCreated then uses to attach the adapter, apply currentPage and label the
 * tabs.
 */
package telnero.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import my.beeline.hub.databinding.FragmentTelneRoMainBinding
import app.phone.observeLifecycle
import app.screens3.TelneRoScreen
import app.telnero.TelneRoTicketsFragment
import ui.telnero.TelneRoCategoryFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.R

@OptIn(KoinInternalApi::class)
class TelneRoMainFragment : Fragment() {
    private val fragments: List<Fragment> = listOf(TelneRoCategoryFragment(), TelneRoTicketsFragment())

    /**
     * Resolved from the Koin scope on first use; load runs on every view creation, so a recreated
     * view triggers another load.
     */
    private val viewModel: TelneRoScreen by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(TelneRoScreen::class, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTelneRoMainBinding.inflate(inflater, container, false).also {
        viewModel.load()
        mBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding.pager) {
            val pagerAdapter = TelneRoPagerAdapter(childFragmentManager, fragments)
            adapter = pagerAdapter
            // Only values in 1..fragments.size reach setCurrentItem; the default 0 leaves the
            // pager on its first page.
            if (currentPage in 1..fragments.size) setCurrentItem(currentPage)
        }
        with(mBinding.tabLayout) {
            // Tab texts are set after setupWithViewPager, since linking rebuilds the tabs from the
            // adapter and would drop titles set earlier.
            setupWithViewPager(mBinding.pager)
            getTabAt(0)?.setText(R.string.title_actions)
            getTabAt(1)?.setText(R.string.title_my_tickets)
        }
    }

    /**
     * Read only in onViewCreated, so setting it after the view exists does not move the pager.
     */
    var currentPage = 0

    private var mBinding by observeLifecycle<FragmentTelneRoMainBinding>()

    class TelneRoPagerAdapter(
        fm: FragmentManager,
        private val items: List<Fragment>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]
    }
}

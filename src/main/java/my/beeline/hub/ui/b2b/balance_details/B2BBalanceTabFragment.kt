/*
 * Hosts the balance and limit screens as two tabs of a ViewPager, with titles from localization
 * keys. Pages are added in tab order, balance first and then limit. They live in
 * childFragmentManager, so they follow this fragment's lifecycle.
 */
package my.beeline.hub.ui.b2b.balance_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import my.beeline.hub.databinding.FragmentB2bBalanceTabBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

class B2BBalanceTabFragment : BaseFragment() {

    private var binding: FragmentB2bBalanceTabBinding by autoCleaned()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentB2bBalanceTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Linking before the adapter is set still works, because TabLayout listens for the
            // pager's adapter changes and builds the tabs once the adapter is assigned.
            tabLayout.setupWithViewPager(viewPager)
            // With this behavior only the visible page reaches RESUMED, and the other page stops
            // at STARTED.
            val adapter = PagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            adapter.apply {
                addFragment(B2BBalanceDetailsFragment(), localizationManager.getString("balance_tab"))
                addFragment(B2BBalanceLimitFragment(), localizationManager.getString("limit_tab"))
            }
            viewPager.adapter = adapter
        }
    }
}

/*
 * Shows roaming-at-home usages in a recycler view. onCreateView inflates the layout into a
 * binding, and onViewCreated attaches a display adapter built with the roaming factory. It then
 * observes the view model, so each posted list replaces the adapter's items. The adapter is
 * assigned before observing because the observer calls it.
 */
package my.beeline.hub.ui.main.dashboard.roaming.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRoamingAtHomeUsagesBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoamingAtHomeUsagesFragment : BaseFragment() {

    private val viewModel: RoamingAtHomeUsagesViewModel by viewModel()
    private var mBinding: FragmentRoamingAtHomeUsagesBinding by autoCleaned()
    private lateinit var mAdapter: DisplayAdapter

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, since the framework adds the returned root view itself.
        mBinding = FragmentRoamingAtHomeUsagesBinding.bind(inflater.inflate(R.layout.fragment_roaming_at_home_usages, root, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.run {
            mAdapter = DisplayAdapter(
                rvRoamingUsages,
                viewHolderFactory = RoamingAtHomeDisplayViewHolderFactory()
            )
            rvRoamingUsages.adapter = mAdapter
            rvRoamingUsages.setHasFixedSize(true)

            // Tied to viewLifecycleOwner so updates stop once the view is gone; the list is copied
            // into a new mutable list before the adapter gets it.
            viewModel.roamingAtHomeUsagesLiveData.observe(viewLifecycleOwner) { mAdapter.update(it.toMutableList()) }
        }
    }
}

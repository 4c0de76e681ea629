/*
 * Shows roaming usage in a vertical list built from a fixed pair of display items rather than from
 * loaded data. onCreateView binds the inflated layout and stores the binding through the
 * observeLifecycle delegate, and onViewCreated reads it back to configure the recycler.
 */
package app.ui.roamingusage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.phone.observeLifecycle
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRoamingUsagesBinding
import ui.usage.RoamingUsageBuyViewHolder
import ui.usage.RoamingUsageViewHolder
import ui.usage.RoamingUsageViewHolderFactory

class RoamingUsagesFragment : Fragment() {
    private var mBinding: FragmentRoamingUsagesBinding by observeLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewRoot = inflater.inflate(R.layout.fragment_roaming_usages, container, false)
        val binding = FragmentRoamingUsagesBinding.bind(viewRoot)
        mBinding = binding
        return binding.root
    }

    /**
     * Inside run, context and this resolve to the RecyclerView, so the layout manager uses the
     * view's context and DisplayAdapter receives the recycler itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(mBinding) {
        roamingUsagesRecycler.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val roamingUsageViewHolderFactory = RoamingUsageViewHolderFactory()

            // The list holds exactly two items in this order: a usage row built with 16, then a
            // buy row with a single button.
            val mockItems = arrayListOf<DisplayItem>(
                RoamingUsageViewHolder.RoamingUsageModel(16),
                RoamingUsageBuyViewHolder.RoamingUsageBuySingleButtonModel()
            )
            adapter = DisplayAdapter(this, roamingUsageViewHolderFactory, mockItems)
        }
    }
}

/*
 * Shows roaming usage rows in a vertical RecyclerView, built from a fixed list of two items: one
 * usage row with a title, balance text, progress 10 and a color string, then one buy-button row.
 * The view binding is created in onCreateView and read in onViewCreated, so the fragment
 * lifecycle's call order is what makes it ready. DisplayAdapter gets the list together with
 * RoamingUsagesDisplayViewHolderFactory, which pairs each model class with its holder and layout.
 */
package my.beeline.hub.ui.main.dashboard.roaming.usages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.databinding.FragmentRoamingUsagesBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders.RoamingUsageBuySingleButtonViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders.RoamingUsageViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders.RoamingUsagesDisplayViewHolderFactory
import my.beeline.hub.utils.autoCleaned

class RoamingUsagesFragment : BaseFragment() {

    /**
     * Delegated through autoCleaned; it is assigned in onCreateView and must not be read before
     * that.
     */
    private var mBinding by autoCleaned<FragmentRoamingUsagesBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        mBinding = FragmentRoamingUsagesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.rvRoamingUsages.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Items are shown in list order, and each model's class is one the factory lists in
            // its models array.
            adapter = DisplayAdapter(
                recyclerView = mBinding.rvRoamingUsages,
                viewHolderFactory = RoamingUsagesDisplayViewHolderFactory(),
                items = mutableListOf(
                    RoamingUsageViewHolder.RoamingUsageModel(
                        title = "\u041d\u0430 \u0432\u044b\u0441\u043e\u043a\u043e\u0439 \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u0438",
                        balance = "0 \u041c\u0431",
                        progress = 10,
                        progressColor = "#FF391E"
                    ),
                    RoamingUsageBuySingleButtonViewHolder.RoamingUsageBuySingleButtonModel(
                        title = "\u0414\u043e\u043a\u0443\u043f\u0438\u0442\u044c 100 \u041c\u0431"
                    )
                )
            )
        }
    }

}

/*
 * Shows a list of detailing display items in a RecyclerView and reports the screen to analytics.
 * The caller fills transactionEntries before the view is created. onViewCreated copies it into a
 * new DisplayAdapter, so changes made after that copy do not reach the list. Preferences and
 * analytics come from Koin injection.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.analytics.DetailsDetailingAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentDetailingListBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class DetailingListFragment : BaseFragment() {
    /**
     * Assign this before onViewCreated runs. The adapter gets a mutable copy, not this list.
     */
    var transactionEntries: List<DisplayItem> = mutableListOf()
    private val preferences: Preferences by inject()
    private val analytics: DetailsDetailingAnalytics by inject()

    private var mBinding by autoCleaned<FragmentDetailingListBinding>()

    private val viewHolderFactory = DetailingListViewHolderFactory()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDetailingListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(mBinding.recyclerView) {
            isNestedScrollingEnabled = false
            adapter = DisplayAdapter(this, viewHolderFactory, transactionEntries.toMutableList())
        }

        // The FTTB flag from preferences is passed along with the screen report.
        analytics.reportCurrentScreen(preferences.isFttb)
    }
}

/*
 * Shows a detailing list fragment. Its entries are handed over through a static companion field
 * that callers set before they start this activity.
 */
package my.beeline.hub.ui.main.detailz.pager.v2.detailing.list

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.detailz.pager._new.detailing.list.DetailingListFragment

class DetailingListActivity : BaseActivity2() {

    private val detailingFragment = DetailingListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.translate("galravel"))
        detailingItems?.let {
            // Only DisplayItem elements are kept; when the field is null, the fragment's own
            // default entries remain.
            detailingFragment.transactionEntries = it.filterIsInstance<DisplayItem>()
        }
        addFragment(detailingFragment, savedInstanceState)
    }

    companion object {
        /**
         * Shared across all instances; its value persists until some caller reassigns it.
         */
        var detailingItems: ArrayList<Any>? = null
    }
}

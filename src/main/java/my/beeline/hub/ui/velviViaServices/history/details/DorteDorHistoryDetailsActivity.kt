/*
 * Shows the details of one history entry. onCreate reads a HistoryItemModel from the launching
 * intent and assigns it to the fragment before passing the fragment to addFragment. On back press
 * the base handling runs first, and then a details-exit event is tracked through the injected
 * screen object.
 */
package my.beeline.hub.ui.velviViaServices.history.details

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.dortedor.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import app.screens3.MfsHistoryDetailsScreen
import app.screens3.PaymentsEvent
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel

class DorteDorHistoryDetailsActivity : BaseActivity2() {

    private val viewModel by inject<MfsHistoryDetailsScreen>()
    private val detailsFragment = DorteDorHistoryDetailsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.details)
        // A missing extra yields null, and the fragment then receives null.
        val item = intent.getParcelableExtra<HistoryItemModel>("INTENT_SERVICE_HISTORY")
        detailsFragment.historyItem = item
        addFragment(detailsFragment, savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.track(PaymentsEvent.DETAILS_EXIT.id, emptyMap())
    }


}

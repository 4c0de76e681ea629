/*
 * Shows the details of one payment-history entry: onCreate sets the title, reads the
 * HistoryItemModel passed under "INTENT_SERVICE_HISTORY", gives it to the details fragment and
 * adds that fragment, while back presses report DETAILS_EXIT through the injected
 * MfsHistoryDetailsScreen.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import app.screens3.MfsHistoryDetailsScreen
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import org.koin.android.ext.android.inject

class DorteDorHistoryDetailsActivity : BaseActivity() {
    private val detailsFragment = DorteDorHistoryDetailsFragment()
    private val viewModel by inject<MfsHistoryDetailsScreen>()

    companion object {}

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.track(PaymentsEvent.DETAILS_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title string resource
        setTitle(2132017917)

        val model = intent.getParcelableExtra<HistoryItemModel>("INTENT_SERVICE_HISTORY")
        // Assigned before addFragment so the item is already on the fragment when it is added; a
        // missing extra sets it to null.
        detailsFragment.historyItem = model

        addFragment(detailsFragment, savedInstanceState)
    }
}

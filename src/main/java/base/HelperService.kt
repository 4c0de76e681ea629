package base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.screens3.MfsHistoryScreen
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.ui.common.views.dateRangePicker.DateRangePickerActivity
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsActivity

/**
 * The payment history page's router: it opens the period picker, whose result comes back to the
 * page under ACTIVITY_DATE_RANGE_PICKER, and a transaction's details, logging each step.
 */
class HelperService(private val analytics: MfsHistoryScreen) {

    @Suppress("DEPRECATION")
    fun openDateRangePicker(fragment: Fragment) {
        analytics.track(PaymentsEvent.HISTORY_CLICK_CALENDAR_PERIOD.id, emptyMap())
        fragment.startActivityForResult(
            Intent(fragment.context, DateRangePickerActivity::class.java),
            RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER.id
        )
    }

    fun openTransactionDetail(context: Context?, detail: HistoryItemModel) {
        if (context == null) return
        analytics.track(PaymentsEvent.HISTORY_SELECT_TRANSACTION.id, mapOf("service" to detail.title))
        // The details screen reads the item under this key.
        val intent = Intent(context, DorteDorHistoryDetailsActivity::class.java)
        intent.putExtras(Bundle().apply { putParcelable("INTENT_SERVICE_HISTORY", detail) })
        context.startActivity(intent)
    }
}

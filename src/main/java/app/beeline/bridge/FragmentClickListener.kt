/*
 * Routes a view click to one of four fragment handlers chosen by the kind given at construction;
 * the target is cast to the fragment type that branch expects, so a mismatched pair throws
 * ClassCastException when clicked.
 */
package app.beeline.bridge

import android.content.Intent
import android.view.View
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaFragment
import androidx.fragment.app.Fragment
import app.history.HistoryFragment
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.ui.common.views.dateRangePicker.DateRangePickerActivity
import my.beeline.selfservice.ui.order.OrderStatusFragment
import payment.transfer.PhonePaymentFragment
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent

class FragmentClickListener(val kind: Int, val target: Fragment) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ServiceVelviViaFragment).handleSelectedComment(view)
            1 -> (target as PhonePaymentFragment).onRequestContactsClick()
            2 -> OrderStatusFragment.onRefreshClick(target as OrderStatusFragment, view)
            else -> {
                // Any kind besides 0–2 lands here: it tracks the calendar-period click, then opens
                // the date range picker for a result under its request code.
                val f = target as HistoryFragment
                f.analytics.track(PaymentsEvent.HISTORY_CLICK_CALENDAR_PERIOD.id, emptyMap())
                f.startActivityForResult(Intent(f.context, DateRangePickerActivity::class.java), RequestCodeEnums.ACTIVITY_DATE_RANGE_PICKER.id)
            }
        }
    }
}

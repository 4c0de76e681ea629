/*
 * Handles values from a LiveData stream for one of two screens, chosen by kind. Kind 0 treats
 * target as the catalog fragment: it opens a payment screen for a tapped item and logs the choice.
 * Any other kind forwards the value to ChangeSimActivity as a ChangeSimEvent.
 */
package dortedor

import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.phone.createPaymentIntent
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import app.lifecycle3.ErrorReporter

class ObserverDispatcher(private val kind: Int, private val target: Any) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // getContentIfNotHandled gives null for an event already consumed, so redelivering
                // it, as after the view is recreated, returns early and does not open the screen
                // twice.
                val item = (value as Event<CatalogItem>).getContentIfNotHandled() ?: return
                target as CatalogFragment2
                createPaymentIntent(target.context, item)?.let {
                    target.startActivity(it)
                    target.analyticsHolder.value.logEvent(
                        PaymentsEvent.SELECT_SERVICE.id,
                        mapOf("service" to (item.displayName ?: ""))
                    )
                } ?: ErrorReporter.ErrorReporterDefaults.reportGenericError(target.navigatorHolder.value, target.requireContext())
            }
            else ->
                (target as ChangeSimActivity).dispatchChangeSimEvent(value as ChangeSimEvent)
        }
    }
}

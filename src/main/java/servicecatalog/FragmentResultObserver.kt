/*
 * Passes each LiveData value to screen-specific handling chosen by the constructor's type. Type 0
 * turns a catalog item into a payment intent and logs the choice. Type 1 forwards the value to the
 * transport payment screen. Type 2 restyles the transport status screen's image and texts. Any
 * other type stores the value into a MutableStoreValue. fr is typed Any? so it can hold either a
 * fragment or that store value. Each branch casts fr, so a mismatched pair throws
 * ClassCastException.
 */
package servicecatalog

import app.screens3.PaymentsEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import my.beeline.hub.utils.Event
import app.phone.createPaymentIntent
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import dortedor.CatalogFragment2
import app.lifecycle3.ErrorReporter
import state.MutableStore
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import app.jalvolor.TransportPaymentFragment

// Observer shared by several screens; [type] selects the screen-specific handling.
class FragmentResultObserver(
    val type: Int,
    val fr: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val event = value as Event<CatalogItem>
                event.getContentIfNotHandled()?.let { item ->
                    val fragment = fr as CatalogFragment2
                    val intent = createPaymentIntent(
                        fragment.context, item
                    )
                    // A null intent means no payment screen could be built for this item. In that
                    // case a generic error is reported and no analytics event is sent.
                    if (intent == null) {
                        ErrorReporter.ErrorReporterDefaults.reportGenericError(fragment.navigatorHolder.value, fragment.requireContext())
                    } else {
                        // Analytics are logged only after the activity is started. A null
                        // displayName is logged as an empty string.
                        fragment.startActivity(intent)
                        fragment.analyticsHolder.value.logEvent(
                            PaymentsEvent.SELECT_SERVICE.id,
                            mapOf(
                                Pair("service", item.displayName ?: "")
                            )
                        )
                    }
                }
            }
            1 -> (fr as TransportPaymentFragment).onCatalogResult(value)
            2 -> {
                val event = value as Event<Boolean>
                // Comparing with true skips both an already-handled event, which yields null, and
                // content that is false.
                if (event.getContentIfNotHandled() == true) {
                    val fragment = fr as TransportStatusFragment
                    // The drawable, the strings and the colour are fetched through raw resource
                    // IDs, and requireContext throws if the fragment is detached.
                    val icon = fragment.requireContext().getDrawable(2131232025)

                    fragment.binding.statusImg.setImageDrawable(icon)
                    fragment.binding.tvInstruction.text = fragment.getString(2132018491)
                    fragment.binding.tvInstruction.setTextColor(ContextCompat.getColor(
                        fragment.requireContext(), 2131099725))
                    fragment.binding.tvStatus.text = fragment.getString(2132018802)
                    (fragment.activity as AppCompatActivity).supportActionBar?.apply {
                        // f() runs only when supportActionBar is non-null. The host activity must
                        // be an AppCompatActivity, or the cast throws.
                        f()
                    }
                }
            }
            else -> (fr as MutableStore.MutableStoreValue).value = value
        }

    }
}

/*
 * Packs several one-argument callbacks into one function object, with the integer kind, fixed at
 * construction, choosing the branch that invoke runs. The fields first and second hold the values
 * each branch needs, and invoke casts them, and its argument, to that branch's types. Kinds 0 to 5
 * come from the three-argument constructor. The two-argument constructor sets kind 6 for rendering
 * HTML with clickable links into a TextView. Branches forward to handlers on repositories or view
 * models, update a MutableState or drive an ObbeFenView, so kind, first and second must be paired
 * exactly as the matching branch expects.
 */
package solsarix.component

import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.core.text.HtmlCompat
import androidx.lifecycle.P_2
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.ObbeFenView
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import priceplan.PricePlanScreen
import spans.setLinkClickListener
import topics.TopicsHolder

/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class HelperService : (Any?) -> Any? {
    /**
     * Values 0 to 5 select a numbered branch; any other value, including 6 from the HTML
     * constructor, reaches the else branch.
     */
    val kind: Int
    /**
     * Their types change with kind; each branch casts them on every call.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Returns Unit for kinds 0 and 2 and for the else branch; the other kinds return whatever
     * their handler returns.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // "1234567890" passes the check and is stored, while "12345678901" (11 chars) or
                // "12-34" is dropped with no change to the state; TextUtils.isDigitsOnly accepts
                // an empty string, so "" is stored too.
                val newMsisdnValue = value as String
                // Accepts at most 10 digits
                if (newMsisdnValue.length <= 10 && TextUtils.isDigitsOnly(newMsisdnValue)) {
                    val msisdnState = second as MutableState<String>
                    msisdnState.value = newMsisdnValue
                    // The callback in first gets the value read back from the state after the
                    // write.
                    val msisdn = msisdnState.value
                    (first as (String) -> Unit).invoke(msisdn)
                }
                return Unit
            }
            1 -> {
                val repository = second as OrderRepositoryImpl
                // A null error is passed through unchanged to handleError.
                val error = value as Throwable?
                return OrderRepositoryImpl.handleError(first as P_2, repository, error)
            }
            2 -> {
                val topics = value as TopicsHolder
                // The topics are wrapped as a Topics filter type before being passed to
                // showOrderDetails.
                val type = ObbeFenComponent.State2.FilterType.Topics(topics)
                val view: ObbeFenView = first as ObbeFenComponent
                view.showOrderDetails(type)
                (second as () -> Unit).invoke()
                view.showError("")
                return Unit
            }
            3 -> {
                val repository = second as DorteDorRepositoryImpl
                val error = value as Throwable?
                return DorteDorRepositoryImpl.handleError(first as P_2, repository, error)
            }
            4 -> {
                val viewModel = second as PaymentSmartSimViewModel
                // A null Long is passed on to handleValue as is.
                val result = value as Long?
                return PaymentSmartSimViewModel.handleValue(first as String, viewModel, result)
            }
            5 -> {
                val params = second as PricePlanScreen.Params
                // A null screen is passed on to handleMessageScreen as is.
                val screen = value as MessageScreen?
                return PricePlanConstructorViewModel.handleMessageScreen(
                    first as PricePlanConstructorViewModel,
                    params,
                    screen
                )
            }
            else -> {
                val textView = value as TextView
                // Here second holds the HTML markup, parsed in compact mode.
                val spanned: Spanned = HtmlCompat.fromHtml(second as String, HtmlCompat.FROM_HTML_MODE_COMPACT)
                val onLinkClick = first as (String) -> Unit
                // The link listener is attached to the Spanned before it is set on the TextView,
                // so the text arrives with its link handling in place.
                setLinkClickListener(spanned) { link: String -> onLinkClick(link) }
                textView.text = spanned
                return Unit
            }
        }
    }

    /**
     * Fixes kind at 6, which no numbered branch matches, so invoke always takes the HTML branch.
     */
    constructor(html: String, onLinkClick: (String) -> Unit) {
        kind = 6
        second = html
        first = onLinkClick
    }
}

/*
 * Implements one function object whose behaviour is chosen by an integer type code, with two
 * captured arguments that are cast to the types that branch expects. Codes 0 to 3 forward to error
 * posting, number insertion and QR error mapping, or store a number hash before passing the design
 * object on. Any other code handles a status event for a swipe-refresh list. An argument of the
 * wrong type raises ClassCastException at its cast.
 */
package my.beeline.hub.data.repository.core.auth

import Fe.m_2
import app.analytics3.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.binding2.SwipeRecyclerBinding
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsFragment
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberDao_Impl
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import numberpurchase.NumberPurchaseRepository
import my.beeline.hub.utils.Event

class LambdaDispatcher(
    val firstArg: Any?,
    val type: Int,
    val secondArg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (type) {
            0 -> AuthRepositoryImpl.postError(firstArg as MutableLiveData<*>, secondArg as AuthRepositoryImpl, p as Throwable)
            1 -> NumberDao_Impl.insertNumber(firstArg as NumberDao_Impl, secondArg as NumberToBuy, p as O4.a_2)
            2 -> NumberPurchaseOrderInfoViewModel.mapAlternativeQrError(firstArg as NumberPurchaseOrderInfoViewModel, secondArg as AnalyticsTracker.AnalyticsEvent, p as Throwable)
            3 -> {
                val dto = p as ServerDrivenDesignDto
                val numberDao = (firstArg as NumberPurchaseRepository).numberDao
                val numberToBuy = NumberToBuy()
                // The new NumberToBuy gets only its hash, taken from secondArg, before it is
                // inserted.
                numberToBuy.hash = secondArg as String
                numberDao.insert(numberToBuy)
                m_2.d(dto)
            }
            else -> {
                val it = p as Event<Status>?
                if (it != null) {
                    // A null event or null content leaves the refresh indicator unchanged.
                    val status = it.getContentIfNotHandled()
                    if (status != null) {
                        when (status) {
                            Status.LOADING -> {
                                // While loading, the pull-to-refresh spinner is shown only if the
                                // infinite-scroll listener has not triggered a page load. Every
                                // other status hides it.
                                if (!(firstArg as TelneRoTicketsFragment).infiniteScrollListener.loadMoreTriggered) {
                                    (secondArg as SwipeRecyclerBinding).refreshLayout.setRefreshing(true)
                                }
                            }
                            else -> {
                                (secondArg as SwipeRecyclerBinding).refreshLayout.setRefreshing(false)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}

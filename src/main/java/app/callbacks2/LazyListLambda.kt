/*
 * Routes one untyped argument to one of several Compose or data-layer actions, chosen by caseIndex
 * and run against two captured values that each branch casts to the type it expects. The branches
 * cap text input by length, fill lazy lists with date or offer items, record a layout's position
 * along one axis, and forward auth errors, registration results or payment-init requests to their
 * handlers. Branches that delegate return the delegate's result; the others return Unit. A
 * mismatched argument or captured value throws ClassCastException at its cast.
 */
package app.callbacks2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.MutableLiveData
import app.dashboard.weldetec.SolsaRixList
import app.dashboard.viewholders.NullLambdaTwo
import app.dashboard.viewholders.OfferListItemContentWide
import devpanel.ListItemLambda
import confirm.ConfirmViewModel
import weldetec.visit.ContentLambda
import weldetec.visit.IndexedAction
import weldetec.visit.NullInvoker
import weldetec.visit.VisitDateTime
import my.beeline.hub.utils.Event
import kotlin.jvm.internal.Ref
import my.beeline.hub.data.models.velviVia.mfs.ServiceInitRequestBody
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment

/**
 * (Any?) -> Any? lambda.
 * [caseIndex] selects which action runs against the two captured values.
 */
class LazyListLambda(
    private val capturedFirst: Any?,
    private val caseIndex: Int,
    private val capturedSecond: Any?,
) : ((Any?) -> Any?) {

    /**
     * Builds the registration-result branch 4; the fragment comes first in this signature but is
     * stored as the second captured value, and the state as the first.
     */
    constructor(capturedSecond: UserDataRegisterFragment, capturedFirst: MutableState<*>) :
        this(capturedFirst, 4, capturedSecond)

    /**
     * Any caseIndex outside 0 to 5, including negatives, falls into the last branch, which builds
     * the offer list.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val input = p1 as String
            val state = capturedFirst as MutableState<String?>
            // The first state is reset to null on every input, including input that is rejected
            // below.
            state.value = null
            // Input of up to 8 characters is kept: "12345678" is stored in the second state, while
            // "123456789" leaves that state at its previous value.
            if (input.length <= 8) {
                val result = capturedSecond as MutableState<String?>
                result.value = input
            }

            Unit
        }
        1 -> {
            val scope = p1 as LazyListScope
            val state = capturedFirst as VisitDateTime.State2
            val dates = state.dates
            // Emits one lazy item per date; with a null key, items are identified by position, and
            // capturedSecond reaches each item's content through ContentLambda.
            scope.items(
                dates.size,
                null,
                IndexedAction(NullInvoker.INSTANCE, dates, 0),
                composableLambdaInstance(
                    -632812321,
                    true,
                    ContentLambda(dates, state, 0, capturedSecond as (Any?) -> Any?)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )

            Unit
        }
        2 -> {
            // localToRoot(Offset.Zero) gives the root-relative position of the layout's top-left
            // corner.
            val position = (p1 as LayoutCoordinates).localToRoot(Offset.Zero)
            val result = capturedFirst as Ref.FloatRef
            val axis = capturedSecond as Orientation
            // Only the coordinate along the given axis is kept: a node at (10, 240) stores 240 for
            // Vertical and 10 for Horizontal.
            val axisPosition = when (axis) {
                Orientation.Vertical -> position.y
                Orientation.Horizontal -> position.x
            }
            result.element = axisPosition

            Unit
        }
        3 -> {
            val exc = p1 as Throwable
            val usersResult = capturedFirst as MutableLiveData<*>
            val repository = capturedSecond as AuthRepositoryImpl

            // Whatever handleUsersError returns becomes the result of this invocation.
            AuthRepositoryImpl.handleUsersError(usersResult, repository, exc)
        }
        4 -> {
            val result = p1 as Result
            val dataState = capturedFirst as MutableState<*>
            val fragment = capturedSecond as UserDataRegisterFragment

            UserDataRegisterFragment.handleRegisterResult(fragment, dataState, result)
        }
        5 -> {
            // The event is only type-checked; the request is built entirely from the view model's
            // payment info.
            val billResult = p1 as Event
            val vm = capturedFirst as ConfirmViewModel

            // Amount and commission are converted to Double, and the initPayment result is what
            // invoke returns.
            val request = ServiceInitRequestBody(
                amount = vm.getPaymentInfo().getAmount().toDouble(),
                commission = vm.getPaymentInfo().getCommission().toDouble(),
                serviceId = vm.getPaymentInfo().getServiceId(),
                fields = vm.getPaymentInfo().getFields()
            )

            (capturedSecond as DorteDorRepository).initPayment(request)
        }
        else -> {
            val scope = p1 as LazyListScope
            val solsaRixList = capturedFirst as SolsaRixList
            // The data is cast to an untyped List, so offers are passed on without an element type
            // check; one lazy item is emitted per element.
            val offers = solsaRixList.data as List<*>

            scope.items(
                offers.size,
                null,
                ListItemLambda(NullLambdaTwo.INSTANCE, offers, 2),
                composableLambdaInstance(
                    -632812321,
                    true,
                    OfferListItemContentWide(offers, capturedSecond as (Any?) -> Any?)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )

            Unit
        }
    }
}

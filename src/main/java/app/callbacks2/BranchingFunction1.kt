/*
 * Serves as a one-argument callback that routes its input, chosen by a fixed integer kind, to
 * focus and keyboard handling, lazy-row item setup, repository and view-model handlers, a database
 * insert, or a sheet-closing coroutine. receiver and payload are captured when the object is
 * built, and arg arrives with each call. Their types are checked only by casts inside the chosen
 * branch. The repository, DAO and view-model branches return whatever their static handler
 * returns, while the others return Unit.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import app.analytics3.AnalyticsTracker
import app.composition.ComposableBlock
import app.db.DbConnection
import app.fmc.constructor2.ItemContentLambda
import app.fmc.constructor2.ListItemLambda
import app.fmc.constructor2.ReturnNullLambda
import app.focus.FocusStateHolder
import app.keyboard.KeyboardControllerHolder
import app.keys.KeySelector
import app.lazy.LazyRowScope
import address.IndexedItemLambda
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.selfservice.flow.ChangeSimDependencies
import app.callbacks2.CloseBottomSheetCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import melody.Melody
import my.beeline.hub.data.models.details.DetailedResponse
import my.beeline.hub.data.repository.core.dashboard.DashboardRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.PortationDao_Impl
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel

/**
 * Each kind expects a different pair of types for receiver and payload, and a mismatch shows up
 * only as a cast failure during invoke.
 */
class BranchingFunction1(
    private val receiver: Any?,
    private val kind: Int,
    private val payload: Any?
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                (receiver as FocusStateHolder).setFocused(false)
                (payload as KeyboardControllerHolder?)?.hide()
                Unit
            }

            1 -> {
                val scope = arg as LazyRowScope
                val items = receiver as List<*>
                // The key, the content type and the item content all wrap the same list, so an
                // index supplied by the row resolves to the same element in each. The payload
                // callback is handed to the item content, and the row's item count equals the list
                // size.
                scope.items(
                    count = items.size,
                    key = ListItemLambda(KeySelector(4), items),
                    contentType = IndexedItemLambda(ReturnNullLambda.INSTANCE, items, 1),
                    itemContent = ComposableBlock(
                        -632812321,
                        ItemContentLambda(items, payload as Function1<Any?, Unit>),
                        true
                    )
                )
                Unit
            }

            2 -> {
                (receiver as Function1<Any?, Unit>).invoke((payload as Melody).id)
                Unit
            }

            3 -> {
                val repo = payload as OfferRepositoryImpl
                val err = arg as Throwable
                // The error handler's return value becomes this callback's result, so it is not
                // forced to Unit.
                OfferRepositoryImpl.handleOfferError(
                    receiver as MutableLiveData<*>,
                    repo,
                    err
                )
            }

            4 -> {
                val liveData = payload as MutableLiveData<*>
                val resp = arg as DetailedResponse
                // The receiver repository posts the detailed response into the given live data,
                // and the handler's result is returned unchanged.
                SubscriptionsRepositoryImpl.postDetailsSuccess(
                    receiver as SubscriptionsRepositoryImpl,
                    liveData,
                    resp
                )
            }

            5 -> {
                val repo = payload as DashboardRepositoryImpl
                val err = arg as Throwable
                DashboardRepositoryImpl.onDashboardError(
                    receiver as MutableLiveData<*>,
                    repo,
                    err
                )
            }

            6 -> {
                val connection = arg as DbConnection
                // The insert runs on the connection supplied as arg, so it joins whatever
                // transaction that connection belongs to, and the insert's result is returned.
                PortationDao_Impl.insertSuspendOnConnection(
                    receiver as PortationDao_Impl,
                    payload as PortationData,
                    connection
                )
            }

            7 -> {
                val event = payload as AnalyticsTracker.AnalyticsEvent
                val result = arg as Throwable
                NumberPurchaseFacePhotoViewModel.sendFaceImageError(
                    receiver as NumberPurchaseFacePhotoViewModel,
                    event,
                    result
                )
            }

            8 -> {
                val dao: IdDataDao = (receiver as ChangeSimDependencies).idDataDao
                val data = payload as IdData
                // purpose is set on the payload object itself, so the caller's IdData instance
                // carries the new value after the insert.
                data.purpose = "purposeChangeSimAuthorized"
                dao.insert(data)
                Unit
            }

            else -> {
                // The target sheet value arrives per call, while the sheet state and the scope are
                // fixed. launch returns at once, so the close animation runs after invoke returns.
                val sheetValue = arg as ModalSheetValue
                (receiver as CoroutineScope).launch(
                    block = CloseBottomSheetCoroutine(
                        sheetValue,
                        payload as ModalSheetState,
                        null
                    )
                )
                Unit
            }
        }
    }
}

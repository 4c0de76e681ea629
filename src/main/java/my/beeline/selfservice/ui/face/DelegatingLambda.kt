/*
 * Routes one shared function object to one of nine callbacks chosen by caseIndex, casting the
 * stored captured value and the single argument to the types each case expects. Cases 0 to 3 hand
 * both values to a static handler and return its result. Cases 4 to 7 act in place: they post
 * error and progress events, mark a card state as received, draw a line, or open a card-management
 * dialog. Any other index, negatives included, treats captured as a ListViewModel and resets it. A
 * mismatch between index and argument types fails with a ClassCastException at the cast.
 */
package my.beeline.selfservice.ui.face

import my.beeline.selfservice.R
import app.forte.ui.ForteCardState
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.dortedor.details.ListViewModel
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.geometry.Offset
import app.disposables.DataState
import app.selfservice.flow.VerificationDependencies
import app.ui.managecards.ManageCardsFragment
import androidx.compose.runtime.State
import forte.card.ForteCardViewModel
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.RecyclerBottomSheetDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText
import my.beeline.selfservice.entity.verification.TimePeriodsEvent
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import picker.SelectionDialog

// Shared function object: caseIndex selects which callback runs against the captured object.
class DelegatingLambda(val caseIndex: Int, val captured: Any?) : (Any?) -> Any? {
    /**
     * The argument p0 is cast per case, so each index is only valid with the argument type its
     * callee expects.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> return SelfServiceBiometryFragment.handleFacePhotoEvent(captured as SelfServiceBiometryFragment, p0 as FacePhotoEvent)
            1 -> return MNPOrderInfoViewModel.onCancelOrderLoading(captured as MNPOrderInfoViewModel, p0 as DataState)
            2 -> return MNPOrderContentV2ViewModel.orderContentError(captured as MNPOrderContentV2ViewModel, p0 as Throwable)
            3 -> return RegistrationFormFragment.onConfirmButtonClick(captured as RegistrationFormFragment, p0 as ActionButton)
            // The error event is posted before progress is switched off; when the message is null,
            // a fixed fallback text is used instead.
            4 -> {
                (captured as VerificationDependencies).events.post(TimePeriodsEvent.Error((p0 as Throwable).localizedMessage ?: "Ошибка"))

                captured.events.post(TimePeriodsEvent.Progress(false))
            }
            // The whole UI state is replaced by the default state with resultReceived set, so any
            // earlier field values are discarded rather than merged.
            5 -> (captured as ForteCardViewModel)._uiState.update { ForteCardState.defaultState().copy(resultReceived = true) }
            6 -> {
                p0 as DrawScope
                // Converting 6 px to dp and back yields about 6 px again; for example, at density
                // 2 it becomes 3 dp and then 6 px.
                val radius = with(p0) { 6.0f.toDp().toPx() }
                // Vertical line at x = radius spanning the full height.
                p0.drawLine((captured as State<Color>).value, Offset(radius, 0.0f), Offset(radius, p0.size.height), 6.0f, StrokeCap.Round)
            }
            // A null content or card skips the dialog entirely.
            7 -> {
                ((p0 as Event<Any?>).getContentIfNotHandled() as Card?)?.let { card ->
                    captured as ManageCardsFragment
                    val buttons = ArrayList<DialogText>()
                    // A non-default card lists "make default" first, then "delete"; a card that is
                    // already default gets only "delete".
                    if (!card.defaultCard) {
                        val button = DialogText(RecyclerBottomSheetDialogEnums.MAKE_DEFAULT_CARD, captured.notificationsLazy.value.translate("make_default_card"), R.color.beeline_blue, R.drawable.icon_check)
                        buttons.add(button)
                    }
                    val button2 = DialogText(RecyclerBottomSheetDialogEnums.DELETE_CARD, captured.notificationsLazy.value.translate("delete_card"), R.color.red, R.drawable.icon_trash)
                    buttons.add(button2)
                    SelectionDialog().apply {
                        items.addAll(buttons)
                        selectedItem = card
                        // The target fragment and request code let the dialog report the chosen
                        // item back to ManageCardsFragment under DIALOG_CARD_MANAGE.
                        setTargetFragment(captured, RequestCodeEnums.DIALOG_CARD_MANAGE.id)
                        show(captured.parentFragmentManager, "")
                    }
                }
            }
            else -> (captured as ListViewModel).apply {
                // The three values are posted in order: loading is turned off, the stored token is
                // overwritten with an empty string, and a generic transfer error is emitted.
                loading.postValue(false)
                preferences.setDorteDorToken("")
                transferResult.postValue(Event(TransferResult.GENERIC_ERROR))
            }
        }
        // Every case except 0 to 3 ends here, so its caller receives Unit.
        return Unit
    }
}

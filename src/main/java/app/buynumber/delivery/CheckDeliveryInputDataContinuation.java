/*
 * Validates the delivery form held in DeliveryViewModel, then either writes per-field error
 * messages back into the form state or starts the delivery process. It runs as a suspend lambda
 * body with no suspension points. invokeSuspend reads the current DeliveryState, checks the
 * number, street, house and city, and returns Unit on every path. When any check fails, the errors
 * are written with a compare-and-set retry loop. Otherwise a DeliveryInfo built from the current
 * field values is handed to a new StartProcessCoroutine, which is launched in the view model's
 * scope.
 */
package app.buynumber.delivery;

import base.ResultKt;
import kotlin.Unit;
import common.CoroutineBuilders;
import common.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import internals.DebugMetadata;
import internals.SuspendLambda;
import intrinsics.CoroutineSingletons;
import localization.Translator;
import my.beeline.selfservice.data.DeliveryInfo;
import my.beeline.selfservice.entity.Dictionary;
import my.beeline.selfservice.entity.delivery.DeliveryAddress;

@DebugMetadata(c = "my.beeline.hub.feature.buynumber.delivery.DeliveryViewModel$checkDeliveryInputData$1", f = "DeliveryViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckDeliveryInputDataContinuation extends SuspendLambda implements Function2 {
    public final DeliveryViewModel viewModel;

    public CheckDeliveryInputDataContinuation(DeliveryViewModel deliveryViewModel, Continuation
            continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Continuation) continuation);
        this.viewModel = deliveryViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the coroutine gets a fresh instance bound to the same view model.
        return (Continuation) new CheckDeliveryInputDataContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CheckDeliveryInputDataContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure, so no validation runs on a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        DeliveryViewModel deliveryViewModel = this.viewModel;
        String number = ((DeliveryComponent.DeliveryState) deliveryViewModel.formFlow.source.getValue()).number;
        Translator translator = deliveryViewModel.strings;
        StateFlow stateFlow = deliveryViewModel.formFlow;
        String numberError = null;
        // The number fails when it is empty or not exactly 10 characters long. For example, a
        // 9-digit entry gets the same blank-field message, not a separate length message.
        if (number.length() == 0 || ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).number.length() != 10) {
            numberError = translator.translate("registration_form_blank_error_message");
        }
        String streetError = ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).street.length() == 0 ? translator.translate("registration_form_blank_error_message") : null;
        String houseError = ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).house.length() == 0 ? translator.translate("registration_form_blank_error_message") : null;
        Dictionary dictionary = ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).selectedCity;
        // The city counts as missing when no dictionary entry is selected or when the selected
        // entry's value is null.
        String cityError = (dictionary != null ? dictionary.getValue() : null) == null ? translator.translate("registration_form_blank_error_message") : null;
        // Any single error blocks submission. All four error fields are written together, so a
        // field that now passes has its earlier error cleared to null.
        if (numberError != null || streetError != null || houseError != null || cityError != null) {
            // retry until the error fields are written without a concurrent update in between
            do {
                MutableStateFlow mutableStateFlow = deliveryViewModel.formState;
                Object current = mutableStateFlow.getValue();
                // Mask 17407 is 0x43FF. Bits 0 to 9 and bit 14 keep the current values, while bits
                // 10 to 13 take the four error arguments. compareAndSet fails if another update
                // replaced the state after getValue, and the loop then rereads and applies the
                // errors to the newer state.
                if (mutableStateFlow.compareAndSet(current, DeliveryComponent.DeliveryState.copy$default((DeliveryComponent.DeliveryState) current, false, null, null, null, null, null, null, null, null, null, numberError, streetError, houseError, cityError, null, 17407))) {
                    return Unit.INSTANCE;
                }
            } while (true);
        }
        // No field failed, so the request is built from the form values read now. This lambda
        // returns without waiting for the launched process.
        String deliveryNumber = ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).number;
        Dictionary dictionary2 = ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).selectedCity;
        String value = dictionary2 != null ? dictionary2.getValue() : null;
        Dictionary dictionary3 = ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).selectedCity;
        String code = null;
        if (dictionary3 != null) {
            code = dictionary3.getCode();
        }
        // launch$default with mask 3 leaves the context and the start mode at their defaults.
        CoroutineBuilders.launch$default(deliveryViewModel.scope, null, null, new StartProcessCoroutine(deliveryViewModel, new DeliveryInfo(value, code, new DeliveryAddress(((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).flat, ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).house, ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).street), deliveryNumber, ((DeliveryComponent.DeliveryState) stateFlow.source.getValue()).comment), null), 3);
        return Unit.INSTANCE;
    }
}

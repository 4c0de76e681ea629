/*
 * Action that launches a coroutine in the captured scope. The coroutine runs RoamingResetCoroutine
 * with the modal sheet state and the roaming component, and invoke returns Unit without waiting
 * for it.
 */
package roaming.ui;

import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSearchAction implements Function0<Unit> {

    public final CoroutineScope $coroutineScope;

    public final ModalSheetState $scrim;

    public final DefaultB2BRoamingComponent $config;

    public LaunchSearchAction(CoroutineScope coroutineScope, ModalSheetState modalSheetState, DefaultB2BRoamingComponent roamingComponent) {
        this.$coroutineScope = coroutineScope;
        this.$scrim = modalSheetState;
        this.$config = roamingComponent;
    }

    public final Unit invoke() {
        // A new RoamingResetCoroutine is built inside the lambda on each launch, so repeated
        // invocations never share one coroutine object or its state.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RoamingResetCoroutine(this.$scrim, this.$config).invoke(scope, continuation));
        return Unit.INSTANCE;
    }
}

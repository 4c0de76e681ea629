/*
 * Click action that launches a coroutine in the given scope, with an empty context and the default
 * start. The coroutine runs the suspending helper with the sheet state, the click callback and the
 * animated flag. invoke returns once the launch is scheduled and does not wait for the coroutine
 * to finish.
 */
package ui.login.content;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.popup.ModalSheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchOnClickAction implements Function0 {
    public final CoroutineScope scope;
    public final ModalSheetState sheetState;
    public final Function2 onClick;
    public final boolean animated;

    public LaunchOnClickAction(CoroutineScope scope, ModalSheetState sheetState, Function2 onClick, boolean animated) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onClick = onClick;
        this.animated = animated;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Job returned by launch is not kept, so only cancelling the scope can stop this
        // coroutine.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (launched, continuation) -> JoinBeelineCoroutineKt.JoinBeelineCoroutine(this.sheetState, this.onClick, this.animated, continuation));
        return Unit.INSTANCE;
    }
}

/*
 * One-shot coroutine that pulls the pager's current page back to at most page - 1 and never below
 * 0, writing only when that changes the value. create and invoke rebuild it with the same captured
 * state and page and run it immediately.
 */
package app.pager;

import Tg.CoroutineScope;

import gf.ResultKt;
import gf.Unit;

import kf.Continuation;

import lf.CoroutineSingletons;

import mf.DebugMetadata;
import mf.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.accompanist.pager.Pager$Pager$3$1", f = "Pager.kt", l = {}, m = "invokeSuspend")
public final class SetPageCoroutine extends SuspendLambda implements Function2 {
    public final int page;
    public final IssueDateLambda state;

    public SetPageCoroutine(IssueDateLambda issueDateLambda, int i, Continuation continuation) {
        super(2, continuation);
        this.state = issueDateLambda;
        this.page = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetPageCoroutine(this.state, this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: page 3 with current page 5 gives min(2, 5) = 2; with current page 1 the value
        // stays 1; page 0 gives -1, which is raised to 0 below.
        int coerceAtLeast = Math.min(this.page - 1, this.state.getCurrentPage());
        if (coerceAtLeast < 0) {
            coerceAtLeast = 0;
        }
        // Skipping an equal write avoids a needless state change for readers.
        if (coerceAtLeast != this.state.getCurrentPage()) {
            this.state.currentPageState.setValue(Integer.valueOf(coerceAtLeast));
        }
        return Unit.INSTANCE;
    }
}

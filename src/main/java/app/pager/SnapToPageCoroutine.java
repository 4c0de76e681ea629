/*
 * One-shot coroutine that converts a density-independent offset into whole pixels and stores the
 * result in the pager's targetPageState. create and invoke copy the captured density, state and
 * offset into a fresh instance and run it immediately.
 */
package app.pager;

import androidx.compose.ui.unit.Density;
import Tg.CoroutineScope;

import gf.ResultKt;
import gf.Unit;

import kf.Continuation;

import lf.CoroutineSingletons;

import mf.DebugMetadata;
import mf.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.accompanist.pager.Pager$Pager$6$1", f = "Pager.kt", l = {}, m = "invokeSuspend")
public final class SnapToPageCoroutine extends SuspendLambda implements Function2 {
    public final Density density;
    public final float offset;
    public final IssueDateLambda state;

    public SnapToPageCoroutine(Density density, IssueDateLambda issueDateLambda, float f, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.state = issueDateLambda;
        this.offset = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SnapToPageCoroutine(this.density, this.state, this.offset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SnapToPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // roundToPx multiplies by the density and rounds: an offset of 10.3 at density 2 becomes
        // 20.6 and is stored as 21; the value is written even if it is unchanged.
        this.state.targetPageState.setValue(Integer.valueOf(this.density.roundToPx(this.offset)));
        return Unit.INSTANCE;
    }
}

/*
 * SyriLixContentKt registers this class through updateScope. On each invoke it casts the first
 * argument to Composer, checks the Integer argument only for null, and calls SyriLixContent with
 * fresh flags.
 */
package app.feature.syrilix;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import syrilix.DefaultSyriLixComponent;

/**
 * Restart lambda for SyriLixContent, rerunning it with the original arguments.
 */
public final class SyriLixContentLambda implements Function2 {
    public final DefaultSyriLixComponent presenter;
    public final Modifier modifier;
    public final int changed;

    public SyriLixContentLambda(DefaultSyriLixComponent defaultSyriLixComponent, Modifier modifier, int changed) {
        this.presenter = defaultSyriLixComponent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 keeps the rerun from being skipped, because (dirty & 19) can then never
        // equal 18. updateChangedFlags adjusts the remaining bits before the call.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SyriLixContentKt.SyriLixContent(this.presenter, this.modifier, composer, t);
        return Unit.INSTANCE;
    }
}

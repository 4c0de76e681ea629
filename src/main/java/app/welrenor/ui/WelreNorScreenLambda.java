/*
 * Calls HitterMelodies with the captured view state, action and navigation callbacks, step config
 * and enabled flag each time it is invoked with a Composer, always using the plain
 * Modifier.Companion. The trailing int of the constructor is not stored, so the changed mask
 * cannot depend on the original call.
 */
package app.welrenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.hitter.ui.HitterViewModel;

import melody.ActiveMelodyData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WelreNorScreenLambda implements Function2 {
    public final boolean isEnabled;
    public final Function0 onBack;
    public final Function1 onAction;
    public final Function0 onNext;
    public final HitterViewModel.MelodiesState viewState;
    public final ActiveMelodyData stepConfig;

    /**
     * The int parameter i is accepted but never assigned, so no value passed here affects
     * rendering.
     */
    public WelreNorScreenLambda(HitterViewModel.MelodiesState melodiesState, Function1 function1, Function0 function0, Function0 function02, ActiveMelodyData melodiesStepConfig, boolean z, int i) {
        this.viewState = melodiesState;
        this.onAction = function1;
        this.onBack = function0;
        this.onNext = function02;
        this.stepConfig = melodiesStepConfig;
        this.isEnabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed mask goes through updateChangedFlags, so every invocation reports the same
        // changed state whatever the original call passed.
        int t = RecomposeScopeImplKt.updateChangedFlags(3073);
        // Modifier.Companion is the empty modifier, so HitterMelodies gets no extra size, padding
        // or other modifier here.
        Modifier.Companion modifier2 = Modifier.Companion;
        HitterViewModel.MelodiesState melodiesState = this.viewState;
        Function1 function1 = this.onAction;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onNext;
        ActiveMelodyData melodiesStepConfig = this.stepConfig;
        boolean z = this.isEnabled;
        HitterMelodiesKt.HitterMelodies(melodiesState, function1, function0, function02, modifier2, melodiesStepConfig, z, composer, t);
        return Unit.INSTANCE;
    }
}

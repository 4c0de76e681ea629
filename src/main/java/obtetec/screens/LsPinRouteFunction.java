/*
 * Calls LsPinScreenKt.LsPinScreen again with the values it captured: the state, the back and
 * navigation callbacks, the next callback, the phone string, the enabled flag and the translator.
 * It is a composable function of a Composer and a mask, and holding these values lets the same
 * screen call be repeated on a later composition.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;

public final class LsPinRouteFunction implements kotlin.jvm.functions.Function2 {
    public final ObteTecState state;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function3 onNavigate;
    public final kotlin.jvm.functions.Function1 onNext;
    public final String phone;
    public final boolean enabled;
    public final localization.Translator stringProvider;
    public final int changedFlags;

    public LsPinRouteFunction(ObteTecState state, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function3 onNavigate, kotlin.jvm.functions.Function1 onNext, String phone, boolean enabled, localization.Translator translator, int changedFlags) {
        this.state = state;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onNext = onNext;
        this.phone = phone;
        this.enabled = enabled;
        this.stringProvider = translator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // As in LsContactRouteCallback, value 1 is ORed into the captured flags before
        // updateChangedFlags; the mask in obj2 is unboxed and dropped.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LsPinScreenKt.LsPinScreen(state, onBack, onNavigate, onNext, phone, enabled, stringProvider, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

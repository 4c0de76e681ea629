/*
 * Calls PersonalContactScreenKt.LSContactNumberScreen again with exactly the arguments it
 * captured, as a composable function of a Composer and an ignored mask. The seven screen arguments
 * and the caller's change flags are stored at construction, so the same call can be repeated on a
 * later composition.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;
import localization.Translator;

public final class LsContactRouteCallback implements kotlin.jvm.functions.Function2 {
    public final ObteTecState state;
    public final kotlin.jvm.functions.Function0 onBack;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onPhoneChange;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final kotlin.jvm.functions.Function1 onNext;
    public final Translator stringProvider;
    public final int changedFlags;

    public LsContactRouteCallback(ObteTecState state, kotlin.jvm.functions.Function0 onBack, boolean enabled, kotlin.jvm.functions.Function1 onPhoneChange, kotlin.jvm.functions.Function3 onSubmit, kotlin.jvm.functions.Function1 onNext, Translator translator, int changedFlags) {
        this.state = state;
        this.onBack = onBack;
        this.enabled = enabled;
        this.onPhoneChange = onPhoneChange;
        this.onSubmit = onSubmit;
        this.onNext = onNext;
        this.stringProvider = translator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Value 1 is ORed into the captured flags before updateChangedFlags adjusts them; the mask
        // arriving in obj2 is unboxed but plays no part.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Every argument, including the enabled flag, is the value held when this object was
        // created, not a freshly read one.
        PersonalContactScreenKt.LSContactNumberScreen(state, onBack, enabled, onPhoneChange, onSubmit, onNext, stringProvider, composer, updatedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}

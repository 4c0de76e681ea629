package obtetec.screens;

import androidx.compose.runtime.Composer;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;
import localization.Translator;

/**
 * Restart lambda for LSContactNumberScreen, redrawing it with the captured state and callbacks on
 * recomposition.
 */
public final class LsContactRouteCallback implements uf.p_2 {
    public final ObteTecState state;
    public final uf.a_2 onBack;
    public final boolean enabled;
    public final uf.l_2 onPhoneChange;
    public final uf.q_2 onSubmit;
    public final uf.l_2 onNext;
    public final Translator stringProvider;
    public final int changedFlags;

    public LsContactRouteCallback(ObteTecState state, uf.a_2 onBack, boolean enabled, uf.l_2 onPhoneChange, uf.q_2 onSubmit, uf.l_2 onNext, Translator translator, int changedFlags) {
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
        // The low bit is set before adjustment, matching the PIN route lambda, so the restart
        // always recomposes.
        int updatedFlags = Tg.B_2.t(changedFlags | 1);
        PersonalContactScreenKt.LSContactNumberScreen(state, onBack, enabled, onPhoneChange, onSubmit, onNext, stringProvider, composer, updatedFlags);
        return gf.A_2.a;
    }
}

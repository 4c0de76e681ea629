package obtetec.screens;

import androidx.compose.runtime.Composer;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;

/**
 * Restart lambda for LsPinScreen: recomposition calls it with captured arguments to redraw the
 * screen.
 */
public final class LsPinRouteFunction implements uf.p_2 {
    public final ObteTecState state;
    public final uf.a_2 onBack;
    public final uf.q_2 onNavigate;
    public final uf.l_2 onNext;
    public final String phone;
    public final boolean enabled;
    public final localization.Translator stringProvider;
    public final int changedFlags;

    public LsPinRouteFunction(ObteTecState state, uf.a_2 onBack, uf.q_2 onNavigate, uf.l_2 onNext, String phone, boolean enabled, localization.Translator translator, int changedFlags) {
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
        // The low bit is forced on so the restarted call is treated as forced, then the flags are
        // adjusted before reuse.
        int updatedFlags = Tg.B_2.t(changedFlags | 1);
        LsPinScreenKt.LsPinScreen(state, onBack, onNavigate, onNext, phone, enabled, stringProvider, composer, updatedFlags);
        return gf.A_2.a;
    }
}

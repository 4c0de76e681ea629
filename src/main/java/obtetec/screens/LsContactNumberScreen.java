package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.auth5.VerificationMethod;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;
import app.popup.ModalSheetState;
import localization.Translator;
import scaffold.ScaffoldKt;

/**
 * Contact number screen body: a scaffold with the top bar and the contact list built from state
 * and both callbacks.
 */
public final class LsContactNumberScreen implements uf.p_2 {

    public final Translator stringProvider;
    public final Tg.y_2 scope;
    public final ModalSheetState modalSheetState;
    public final ObteTecState state;
    public final uf.q_2<VerificationMethod, String, String, gf.A_2> onEvent;
    public final uf.l_2<String, gf.A_2> onPhoneChange;

    public LsContactNumberScreen(Translator stringProvider, Tg.y_2 coroutineScope, ModalSheetState modalSheetState, ObteTecState state, uf.q_2 onEvent, uf.l_2 onPhoneChange) {
        this.stringProvider = stringProvider;
        this.scope = coroutineScope;
        this.modalSheetState = modalSheetState;
        this.state = state;
        this.onEvent = onEvent;
        this.onPhoneChange = onPhoneChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-434779110, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LSContactNumberScreen.<anonymous> (PersonalContactScreen.kt:204)");
            }
            // The top bar key matches the trace key inside LsContactNumberContent; the keys must
            // stay stable across recompositions.
            L0.b_2 topBar = L0.e_2.c(-1453585227, composer, new LsContactNumberContent(stringProvider, scope, modalSheetState));
            L0.b_2 content = L0.e_2.c(1432327811, composer, new ContactListContent(state, onPhoneChange, onEvent));
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_2.a;
            // Only the top bar and content slots are filled; 1018 marks the other parameters as
            // defaults.
            ScaffoldKt.scaffold(modifier, null, topBar, null, null, null, 0, 0L, 0L, content, composer, 384, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return gf.A_2.a;
    }
}

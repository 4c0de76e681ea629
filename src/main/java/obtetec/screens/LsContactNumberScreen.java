/*
 * Composes the contact-number screen as a Scaffold with a remembered top-bar lambda and a
 * remembered body lambda. The top bar is LsContactNumberContent, given the translator, scope and
 * modal sheet state. The body is ContactListContent, given the screen state, the phone-change
 * callback and the event callback. The fields flow one way, from the constructor into those two
 * lambdas, and nothing here reads or changes them. When it is recomposed with no change, it skips
 * its whole group.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.auth5.VerificationMethod;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;
import app.popup.ModalSheetState;
import localization.Translator;
import scaffold.ScaffoldKt;

public final class LsContactNumberScreen implements kotlin.jvm.functions.Function2 {

    public final Translator stringProvider;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalSheetState modalSheetState;
    public final ObteTecState state;
    public final kotlin.jvm.functions.Function3<VerificationMethod, String, String, kotlin.Unit> onEvent;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onPhoneChange;

    public LsContactNumberScreen(Translator stringProvider, kotlinx.coroutines.CoroutineScope coroutineScope, ModalSheetState modalSheetState, ObteTecState state, kotlin.jvm.functions.Function3 onEvent, kotlin.jvm.functions.Function1 onPhoneChange) {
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
        // This is the same skip rule as in the top bar: the body runs unless the low two mask bits
        // are 2 and getSkipping() is true.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-434779110, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LSContactNumberScreen.<anonymous> (PersonalContactScreen.kt:204)");
            }
            // Both lambdas are remembered per key, so recompositions hand Scaffold the same
            // wrapper instances instead of allocating new ones.
            androidx.compose.runtime.internal.ComposableLambdaImpl topBar = (androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1453585227, true, new LsContactNumberContent(stringProvider, scope, modalSheetState), composer, 54);
            // The body is cast to Function3 at the call because Scaffold takes its content as a
            // three-argument function, unlike the two-argument top bar.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1432327811, true, new ContactListContent(state, onPhoneChange, onEvent), composer, 54);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // Only the modifier, the top bar and the content are supplied; the nulls and zeros
            // fill the remaining Scaffold parameters.
            ScaffoldKt.Scaffold(modifier, null, (kotlin.jvm.functions.Function2) topBar, null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) content, composer, 384, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composable content lambda with two variants chosen by type. Type 0 draws an InitiumTopAppBar
 * whose title comes from ScreenLambda type 0 with the Translator target, and whose navigation icon
 * comes from PermissionDeniedLambda type 0 with the Function0 argument. Any other type draws an
 * icon button whose click action is built from a CoroutineScope target and a ModalSheetState
 * argument and cached in the composition. Both variants skip their body when nothing has changed
 * and the composer allows it.
 */
package permissiondenied;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import designsystem.buttons.InitiumIconButtonKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import localization.Translator;

import app.di.ActionLambda;

import app.designsystem.navbar.TopAppBarKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import obtetec.screens.PersonalContactSingletons;

import app.popup.ModalSheetState;

public final class ContactNumberLambda implements Function2 {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Constructor order is target, then type, then argument, so the int sits in the middle.
     */
    public ContactNumberLambda(Object object, int n, Object object2) {
        this.type = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer = (Composer)object;
        switch (this.type) {
            default: {
                n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(543514704, n, -1, "my.beeline.hub.features.obtetec.ui.screens.LSContactNumberScreen.<anonymous>.<anonymous>.<anonymous> (PersonalContactScreen.kt:214)");
                    }
                    composer.startReplaceGroup(-1633490746);
                    CoroutineScope scope = (CoroutineScope)this.target;
                    boolean bl = composer.changed(scope);
                    ModalSheetState sheetState = (ModalSheetState)this.argument;
                    // The non-short-circuit | makes both changed calls run on every pass, so the
                    // composer checks scope and sheetState each time and its slot reads stay in
                    // the same order.
                    boolean bl2 = bl | composer.changed(sheetState);
                    Object remembered = composer.rememberedValue();
                    // Rebuilding only on a key change or an empty slot keeps onClick the same
                    // instance across recompositions, so the button is not handed a new lambda on
                    // each pass.
                    if (bl2 || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(scope, 4, sheetState);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) PersonalContactSingletons.backButtonLambda, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = ((Number)object2).intValue();
        if ((n & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-139396563, n, -1, "my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedScreen.<anonymous> (MessengerPermissionDeniedFragment.kt:40)");
            }
            // Both slots are built with rememberComposableLambda, using the same keys that their
            // lambdas pass to traceEventStart, so they are kept in the composition rather than
            // allocated afresh on each pass.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1398973520, true, new ScreenLambda(0, (Translator)this.target), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(893882034, true, new PermissionDeniedLambda(0, (Function0)this.argument), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda with three variants selected by type, each casting the single target
 * differently. Type 0 shows a Text with the messages.contacts.navigation.title translation, and
 * type 1 shows the verification.contact_data translation. Any other type shows an icon button
 * whose click action is built for a PhoneNumberComponentImpl target. Type 0 fills the title slot
 * of the app bar built by ContactNumberLambda, and a target of the wrong type for the chosen
 * branch fails with ClassCastException.
 */
package permissiondenied;

import kotlin.Unit;

import localization.Translator;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;

import app.mnp.number.PhoneNumberComponentImpl;
import app.mnp.number.PhoneNumberSingletons;

import webview.LsPaymentWebViewLambda;

public final class ScreenLambda implements Function2 {
    public final int type;
    public final Object target;

    /**
     * obj must be a Translator for types 0 and 1 and a PhoneNumberComponentImpl for any other
     * type.
     */
    public ScreenLambda(int n, Object obj) {
        this.type = n;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer = (Composer)object;
        switch (this.type) {
            default: {
                int n2 = ((Number)object2).intValue();
                if ((n2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1392166382, n2, -1, "my.beeline.hub.feature.mnp.number.PhoneNumberScreen.<anonymous>.<anonymous> (PhoneNumberScreen.kt:67)");
                    }
                    // The click action is cached: a new LsPaymentWebViewLambda(3, component) is
                    // stored when composer.A(component) returns true or the slot is empty, and the
                    // old one is reused otherwise, so the button keeps the same onClick between
                    // recompositions.
                    composer.startReplaceGroup(5004770);
                    PhoneNumberComponentImpl component = (PhoneNumberComponentImpl)this.target;
                    boolean bl = composer.A(component);
                    object = composer.rememberedValue();
                    if (bl || object == Composer.Companion.getEmpty()) {
                        object = new LsPaymentWebViewLambda(3, component);
                        composer.updateRememberedValue(object);
                    }
                    Function0 onClick = (Function0)object;
                    composer.endReplaceGroup();
                    // The icon content comes from PhoneNumberSingletons.navigationIconLambda, with
                    // the same 24576 and 14 masks used by the other icon buttons here.
                    InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) PhoneNumberSingletons.navigationIconLambda, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int n3 = ((Number)object2).intValue();
                if ((n3 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-7729134, n3, -1, "my.beeline.hub.features.obtetec.ui.screens.LSContactNumberScreen.<anonymous>.<anonymous>.<anonymous> (PersonalContactScreen.kt:209)");
                    }
                    // The key is translated on every run of the body, so a changed Translator
                    // result appears on the next recomposition of this group. Only the text and
                    // the composer are supplied; the other Text arguments are left null or zero.
                    TextKt.Text(((Translator)this.target).translate("verification.contact_data"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
                ComposerKt.traceEventStart(-1398973520, n, -1, "my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedScreen.<anonymous>.<anonymous> (MessengerPermissionDeniedFragment.kt:50)");
            }
            TextKt.Text(((Translator)this.target).translate("messages.contacts.navigation.title"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Is called with a Composer and a changed-flags int, and holds four composable bodies selected by
 * kind, each using one captured object. Kinds 0 to 2 draw a single line of text: an element's
 * placeholder, a plain string, or a number catalog state's title. Any other kind draws an icon
 * button that closes an OTP component. Every branch follows the same pattern: it skips when
 * Compose reports no change, and otherwise draws between paired trace calls.
 */
package buynumber.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;

import app.contract.NumberCatalogContract;

import kotlin.Unit;

import my.beeline.hub.sdd.Element;

import app.otp.OtpComponentImpl;
import app.feature.otp.OtpScreenSingletons;

import app.designsystem.text.TextKt;

import compose.UiTextKt;

public final class DynamicElementContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object captured;

    public DynamicElementContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // Starts empty so that kind 0 shows empty text when the element has no placeholder.
        String text = "";
        switch (kind) {
            case 0:
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. For example, flags 6 (binary 110) have low bits 2 and
                // may skip, while flags 1 always draw.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace events open and close only while a trace is in progress, so each start
                    // is paired with its end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1312325804, intValue, -1, "my.beeline.hub.feature.buynumber.result.DynamicElementHandler.<anonymous>.<anonymous> (DynamicElementHandler.kt:283)");
                    }
                    String placeholder = ((Element) this.captured).getPlaceholder();
                    if (placeholder != null) {
                        text = placeholder;
                    }
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-542130994, intValue, -1, "my.beeline.hub.payment.ui.screen.topup.TopAppBarContent.<anonymous>.<anonymous>.<anonymous> (TopUpContent.kt:157)");
                    }
                    TextKt.Text((String) this.captured, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1410435254, intValue, -1, "my.beeline.hub.feature.contact.ui.screen.ContactsScreen.<anonymous>.<anonymous> (ContactsScreen.kt:108)");
                    }
                    // composeString turns the state's title into a String, using this composer,
                    // before Text draws it.
                    TextKt.Text(UiTextKt.composeString(((NumberCatalogContract) this.captured).getState().getTitle(), composer, 0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1589690430, intValue, -1, "my.beeline.hub.feature.mnp.otp.OtpScreen.<anonymous>.<anonymous> (OtpScreen.kt:56)");
                    }
                    // The replace group keeps the remembered click handler in a stable slot of the
                    // composition.
                    composer.startReplaceGroup(5004770);
                    OtpComponentImpl otp = (OtpComponentImpl) this.captured;
                    boolean changed = composer.changed(otp);
                    Object remembered = composer.rememberedValue();
                    // A new close handler is built only when the OTP component differs from the
                    // last pass or nothing has been remembered yet; otherwise the same lambda is
                    // reused across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { otp.onClose(); return kotlin.Unit.INSTANCE; };
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    // The icon comes from a shared singleton, and clicking it calls onClose on the
                    // captured component.
                    InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (kotlin.jvm.functions.Function2) OtpScreenSingletons.backIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

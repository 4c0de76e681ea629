/*
 * Draws a left-pointing arrow icon, used as the shared body behind
 * ContactsComposables.contactsScreenLambda. It reads nothing but the composer, so one static
 * instance serves every caller.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

public final class ContactsScreenLambda implements Function2 {
    public static final ContactsScreenLambda INSTANCE = new ContactsScreenLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer may skip, the icon is not redrawn. For
        // example, 2 & 3 = 2 skips, while 1 & 3 = 1 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1843499500, changed, -1, "my.beeline.hub.feature.contact.ui.screen.ComposableSingletons$ContactsScreenKt.lambda$1843499500.<anonymous> (ContactsScreen.kt:102)");
            }
            // The painter is looked up through the composer on every pass that is not skipped.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

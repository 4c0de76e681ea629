/*
 * Draws the left-pointing outlined arrow icon with no content description. ContactsComposables
 * wraps the single shared instance into the composable lambda that ContactsSectionContent uses as
 * the content of the top bar's icon button.
 */
package app.contacts.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContactsComposablesLambda implements Function2 {

    /**
     * The class holds no state, so one instance can serve every call site.
     */
    public static final ContactsComposablesLambda instance = new ContactsComposablesLambda();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Skips re-emitting the icon when the low two bits of the changed flags equal 2 and the
        // composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-558485133, intValue, -1, "my.beeline.hub.feature.torlanix.screen.contact.ComposableSingletons$ContactsScreenKt.lambda$-558485133.<anonymous> (ContactsScreen.kt:51)");
            }

            // The icon vector is looked up through the composer on each composition that is not
            // skipped.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

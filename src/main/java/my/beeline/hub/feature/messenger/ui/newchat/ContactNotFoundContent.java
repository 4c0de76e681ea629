/*
 * Shows the contact-not-found screen from a Compose content lambda. It reads the activity's
 * Translator by casting its translator field to h_2 and calling getValue. It also obtains a
 * remembered ActivityAction bound to the activity. Both go to ContactNotFoundScreen with null as
 * the third argument. The remembered-value lookup sits between composer.N and composer.H.
 */
package my.beeline.hub.feature.messenger.ui.newchat;

import actions.ActivityAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import gf.h_2;
import localization.Translator;
import newchat.ContactNotFoundScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactNotFoundContent implements Function2 {
    public final ContactNotFoundActivity activity;

    public ContactNotFoundContent(ContactNotFoundActivity contactNotFoundActivity) {
        this.activity = contactNotFoundActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // For example, changed 2 gives 2 & 3 = 2, so with composer.k() true the else branch calls
        // F(). Changed 0 always renders.
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.newchat.ContactNotFoundActivity.onCreate.<anonymous>.<anonymous> (ContactNotFoundActivity.kt:26)", -1733018263, changed, -1);
            }
            // The translator is resolved again on every invocation, so the screen gets whatever
            // the h_2 holder returns at that moment.
            Translator translator = (Translator) ((h_2) this.activity.translator).getValue();
            // Remembers the action while the activity stays the same.
            composer.N(5004770);
            boolean invalid = composer.A(this.activity);
            Object value = composer.y();
            // A new ActivityAction(16, activity) is built only when composer.A(activity) is true
            // or y() returns the Composer.Companion.a sentinel. It is then stored with r().
            // Otherwise the stored instance is reused, so the screen keeps receiving the same
            // Function0 object.
            if (invalid || value == Composer.Companion.a) {
                value = new ActivityAction(16, this.activity);
                composer.r(value);
            }
            Function0 action = (Function0) value;
            composer.H();
            ContactNotFoundScreenKt.ContactNotFoundScreen(translator, action, null, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}

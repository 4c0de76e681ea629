/*
 * Renders the footer string of the contact screen state as a composable slot. When Compose cannot
 * skip the call, it emits a single Text with state.footer and leaves all other parameters at their
 * defaults.
 */
package app.contacts.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import kotlin.Unit;

import phone.mask.ContactComponent;

import kotlin.jvm.functions.Function2;

public final class ContactsFooterContent implements Function2 {

    /**
     * Only footer is read, and only inside invoke, so the text follows the current contents of
     * this captured object.
     */
    public final ContactComponent.Content.State state;

    public ContactsFooterContent(ContactComponent.Content.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are both gated on isTraceInProgress, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-833103186, intValue, -1, "my.beeline.hub.feature.torlanix.screen.contact.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:91)");
            }

            TextKt.Text(state.footer, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

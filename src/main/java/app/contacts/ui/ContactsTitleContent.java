/*
 * Renders the title string of the contact screen state. ContactsScreenContent remembers an
 * instance as the top app bar's title slot. Each call either skips or emits one Text with
 * state.title and default styling.
 */
package app.contacts.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import kotlin.Unit;

import phone.mask.ContactComponent;

import kotlin.jvm.functions.Function2;

public final class ContactsTitleContent implements Function2 {

    /**
     * Supplies the title; it is set once in the constructor and read on every invoke.
     */
    public final ContactComponent.Content.State state;

    public ContactsTitleContent(ContactComponent.Content.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Skipping reuses the last emitted title when no input changed; otherwise the text is
        // recomposed from state.title.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(867170769, intValue, -1, "my.beeline.hub.feature.torlanix.screen.contact.ContactsScreen.<anonymous>.<anonymous> (ContactsScreen.kt:48)");
            }

            TextKt.Text(state.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

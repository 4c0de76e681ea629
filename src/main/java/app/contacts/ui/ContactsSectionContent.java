/*
 * Holds two composable slots chosen by kind. With kind 0, data is treated as a ContactComponent
 * and the slot draws an icon button with the shared back-arrow content. With any other kind, data
 * is treated as a String and drawn as body text in the paragraph label color.
 * ContactsScreenContent builds it with kind 0 for the top bar's button slot.
 */
package app.contacts.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import messenger.root.BackClickRef;

import theme.AppTheme;

import app.theme.colors.LabelColors;

import androidx.compose.ui.text.TextStyle;

import kotlin.reflect.KFunction;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;

import phone.mask.ContactComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactsSectionContent implements Function2 {

    /**
     * Selects the branch in invoke: only 0 is special, and every other value falls through to the
     * text branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind. It must be a ContactComponent for 0 and a String
     * otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Object data;

    public ContactsSectionContent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int i = ((Number) o1).intValue();

                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1128131953, i, -1, "my.beeline.hub.feature.torlanix.screen.contact.ContactsScreen.<anonymous>.<anonymous> (ContactsScreen.kt:50)");
                    }

                    // The click action is cached with remember. A new BackClickRef is built only
                    // when the ContactComponent instance differs from the last composition or
                    // nothing is stored yet, so the button receives the same action object across
                    // recompositions.
                    composer.startReplaceGroup(5004770);
                    ContactComponent contact = (ContactComponent) data;
                    boolean changed = composer.changedInstance(contact);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new BackClickRef(1, contact);
                        composer.updateRememberedValue(value);
                    }
                    // These casts rely on the remembered BackClickRef being both a KFunction and a
                    // Function0.
                    KFunction action = (KFunction) value;
                    composer.endReplaceGroup();

                    // The button content is the shared arrow lambda from ContactsComposables
                    // rather than a new lambda on each call.
                    InitiumIconButtonKt.InitiumIconButton((Function0) action, null, false, null, (Function2) ContactsComposables.contentLambda, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int i = ((Number) o1).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1309153031, i, -1, "my.beeline.hub.feature.delivery.components.ExposedRegionsDropdownMenuBox.<anonymous>.<anonymous> (ExposedRegionsDropdownMenuBox.kt:54)");
                    }

                    // Color and typography are read from the app theme on each composition that is
                    // not skipped, so theme changes reach this text.
                    LabelColors labelColors = AppTheme.INSTANCE.getColors(composer, 0).getLabel();
                    TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getBody();
                    TextKt.Text((String) data, null, labelColors.getParagraph(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Keeps one contact row's contact, click callback, selection and enabled flags and modifier, and
 * re-calls ContactItemKt.ContactItem with them and the current composer when Compose re-runs the
 * scope.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact;

public final class ContactItemLambda implements Function2 {
    public final Modifier.Companion $modifier;
    public final MessengerBeelineContact $contact;
    public final Function1 $onClick;
    public final boolean $selected;
    public final boolean $enabled;

    public ContactItemLambda(MessengerBeelineContact contact, Function1 function1, boolean selected, boolean enabled, Modifier.Companion modifier, int i) {
        this.$contact = contact;
        this.$onClick = function1;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags passed are built from 1 alone, the lowest bit, which forces the row to run,
        // whatever int invoke was given.
        ContactItemKt.ContactItem(this.$contact, this.$onClick, this.$selected, this.$enabled, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

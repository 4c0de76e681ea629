/*
 * Repeats a call to ContactsScreenKt.NoPermissionContent with the state, search callback and
 * modifier captured at construction. It is shaped as a Compose body: it takes a composer plus a
 * changed value and returns Unit.
 */
package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.contract.ContactsContentLocalization;

public final class ContactsListContent implements Function2 {
    public final ContactsContentLocalization state;
    public final Function0 onSearch;
    public final Modifier modifier;
    /**
     * Change flags captured when this object was built; invoke re-derives the flags it passes on
     * from this value, not from its own argument.
     */
    public final int changed;

    public ContactsListContent(ContactsContentLocalization state, Function0 onSearch, Modifier modifier, int changed) {
        this.state = state;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The second argument must be a non-null Integer, because the cast throws otherwise, but its
     * value is ignored. The flags come from the captured changed with its lowest bit set, passed
     * through updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onSearch;
        Modifier modifier = this.modifier;
        ContactsScreenKt.NoPermissionContent(this.state, function0, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

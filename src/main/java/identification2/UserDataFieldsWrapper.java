/*
 * Calls UserDataInfoKt.PageContent again with a fixed set of captured arguments, shaped as a
 * function of Composer and an int so it can be re-run with a new composer. The int passed as the
 * second argument is not read. The flags value handed on always comes from updateChangedFlags(1).
 */
package identification2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import localization.Translator;

import kotlin.Unit;

import my.beeline.selfservice.data.IdData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserDataFieldsWrapper implements Function2 {

    public final IdData idData;
    public final Translator resources;
    public final Function1 onEdit;
    public final Function1 onSave;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final String title;

    public UserDataFieldsWrapper(IdData idData, Translator resources, Function1 onEdit, Function1 onSave, Function0 onBack, Function1 onSelect, String title, int flags) {
        this.idData = idData;
        this.resources = resources;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.title = title;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // changed is derived from the constant 1 through updateChangedFlags, independent of o2, so
        // every re-run sends PageContent the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the order PageContent expects, which differs from the constructor order
        // only in that the composer and flags come last.
        UserDataInfoKt.PageContent(idData, resources, onEdit, onSave, onBack, onSelect, title, composer, changed);
        return Unit.INSTANCE;
    }
}

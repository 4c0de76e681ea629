/*
 * Calls UserDataInfoKt.UserDataInfo again with captured arguments, shaped as a function of
 * Composer and an int so it can be re-run with a new composer. The second argument is not read.
 * The flags come from updateChangedFlags(1), and a trailing 0 is passed after them.
 */
package identification2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import localization.Translator;

import kotlin.Unit;

import my.beeline.selfservice.data.IdData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserDataInfoSectionWrapper implements Function2 {

    public final Translator resources;
    public final IdData idData;
    public final Function1 onEdit;
    public final Function1 onSave;
    public final Function0 onBack;
    public final Modifier.Companion modifier;

    public UserDataInfoSectionWrapper(Translator resources, IdData idData, Function1 onEdit, Function1 onSave, Function0 onBack, Modifier.Companion modifier, int flags) {
        this.resources = resources;
        this.idData = idData;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onBack = onBack;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The order here puts resources before idData, matching UserDataInfo. The last two values
        // are the flags from updateChangedFlags(1) and a literal 0, the same on every call.
        UserDataInfoKt.UserDataInfo(resources, idData, onEdit, onSave, onBack, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}

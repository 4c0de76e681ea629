package identification2;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import localization.Translator;

import gf.A_2;

import my.beeline.selfservice.data.IdData;

import app.di.function.a_2;
import app.di.function.l_2;
import app.di.function.p_2;

/**
 * Draws the user data info section again with the captured arguments; the flags parameter is
 * accepted but never stored.
 */
public final class UserDataInfoSectionWrapper implements p_2 {

    public final Translator resources;
    public final IdData idData;
    public final l_2 onEdit;
    public final l_2 onSave;
    public final a_2 onBack;
    public final Modifier.Companion modifier;

    public UserDataInfoSectionWrapper(Translator resources, IdData idData, l_2 onEdit, l_2 onSave, a_2 onBack, Modifier.Companion modifier, int flags) {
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
        // The changed value is always built from 1, whatever the caller passed, so the section is
        // always composed and never skipped.
        int changed = B_2.t(1);
        UserDataInfoKt.UserDataInfo(resources, idData, onEdit, onSave, onBack, modifier, composer, changed);
        return A_2.a;
    }
}

package identification2;

import Tg.B_2;

import androidx.compose.runtime.Composer;

import localization.Translator;

import gf.A_2;

import my.beeline.selfservice.data.IdData;

import app.di.function.a_2;
import app.di.function.l_2;
import app.di.function.p_2;

/**
 * Draws the page content again with the captured arguments; the flags parameter is accepted but
 * never stored.
 */
public final class UserDataFieldsWrapper implements p_2 {

    public final IdData idData;
    public final Translator resources;
    public final l_2 onEdit;
    public final l_2 onSave;
    public final a_2 onBack;
    public final l_2 onSelect;
    public final String title;

    public UserDataFieldsWrapper(IdData idData, Translator resources, l_2 onEdit, l_2 onSave, a_2 onBack, l_2 onSelect, String title, int flags) {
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
        // The changed value is always built from 1, so the page never skips on the caller's change
        // bits.
        int changed = B_2.t(1);
        UserDataInfoKt.PageContent(idData, resources, onEdit, onSave, onBack, onSelect, title, composer, changed);
        return A_2.a;
    }
}

package settings3;

import androidx.compose.runtime.h_2;
import androidx.compose.ui.e_2;

import Tg.B_2;

import kotlin.Unit;

import app.di.function.a_2;
import app.di.function.p_2;

/**
 * Redraws the app language block with its captured title, value and action when recomposition
 * restarts.
 */
public final class TitleContentLambda implements p_2 {
    public final String title;
    public final String value;
    public final e_2 modifier;
    public final a_2 action;
    public final int changed;
    public final int defaults;

    public TitleContentLambda(int changed, int defaults, e_2 modifier, String title, String value, a_2 action) {
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting the low bit of changed makes the restarted call recompose instead of skipping.
        int updateChangedFlags = B_2.t(this.changed | 1);
        ApplicationSettingsContentKt.appLanguageBlockContent(updateChangedFlags, this.defaults, (h_2) obj, this.modifier, this.title, this.value, this.action);
        return Unit.INSTANCE;
    }
}

/*
 * Compose lambda that holds every argument of showInternetSpeedEdit and replays them on each
 * invoke, so each recomposition redraws the internet speed editor with the same values.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ParamsLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final List items;
    public final String title;
    public final Function1 icon;
    public final boolean selected;
    public final String subtitle;
    public final String hint;
    public final String tag;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are forwarded in field order: modifier, items, title, icon, selected,
        // subtitle, hint, tag, onClick, then the composer and flags.
        HomeInternetComponentKt.showInternetSpeedEdit(this.modifier, this.items, this.title, this.icon, this.selected, this.subtitle, this.hint, this.tag, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }

    public ParamsLambda(androidx.compose.ui.Modifier.Companion modifier, List items, String title, Function1 icon, boolean selected, String subtitle, String hint, String tag, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.subtitle = subtitle;
        this.hint = hint;
        this.tag = tag;
        this.onClick = onClick;
    }
}

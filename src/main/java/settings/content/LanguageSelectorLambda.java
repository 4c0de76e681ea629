/*
 * Function2 that recomposes the language selection sheet content. It passes the captured title,
 * current language, item list, modifier and selection callback, along with the Composer and
 * changed flags from updateChangedFlags(1). It keeps no state beyond these final fields, so each
 * invoke draws the same inputs.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.hub.coredata.models.ImmutableList;
import my.beeline.hub.data.models.settings.Language;

public final class LanguageSelectorLambda implements Function2 {
    public final ImmutableList $items;
    public final Language $language;
    public final Modifier $modifier;
    /**
     * Called with the chosen item when the user selects a language inside
     * SelectLanguageSheetContent.
     */
    public final Function1 $onSelected;
    public final String $title;

    public LanguageSelectorLambda(String $title, Language $language, ImmutableList $items, Modifier $modifier, Function1 $onSelected, int $$dirty) {
        this.$title = $title;
        this.$language = $language;
        this.$items = $items;
        this.$modifier = $modifier;
        this.$onSelected = $onSelected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // Flags are computed from the constant 1, so the changed argument of invoke is not used.
        final int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsContentKt.SelectLanguageSheetContent(this.$title, this.$language, this.$items, this.$modifier, this.$onSelected, $composer, $dirty);
        return Unit.INSTANCE;
    }
}

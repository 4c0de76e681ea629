/*
 * Trailing content for the search field. When the query is non-empty it shows a cross-icon button
 * that clears the query through onQueryChange; when the query is empty it emits nothing. The clear
 * callback is remembered and rebuilt only when the onQueryChange instance changes.
 */
package chooseCity;

import designsystem.buttons.InitiumIconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final String query;
    public final Function1<String, Unit> onQueryChange;

    public SearchBarContent(String query, Function1<? super String, Unit> onQueryChange) {
        this.query = query;
        // The unchecked cast narrows the wildcard type so the field can be invoked with a String.
        this.onQueryChange = (Function1<String, Unit>) onQueryChange;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1086647146, intValue, -1, "my.sampleco.hub.feature.geolocation.presentation.components.SearchBar.<anonymous> (ChooseCityContent.kt:154)");
            }
            if (query.length() > 0) {
                // The replace group holds the remembered slot only while this branch runs; once
                // the query is empty, the group and its remembered callback are dropped.
                composer.startReplaceGroup(5004770);
                Function1<String, Unit> onQueryChange = this.onQueryChange;
                boolean shouldCreate = composer.changedInstance(onQueryChange);
                Object cached = composer.rememberedValue();
                // Example: typing "ab" shows the button, and the first pass creates the callback.
                // Later passes with the same onQueryChange reuse it, and a new onQueryChange
                // instance forces a new one.
                if (shouldCreate || cached == Composer.Companion.getEmpty()) {
                    // Clearing sets the query to the empty string.
                    cached = (kotlin.jvm.functions.Function0<Unit>) () -> onQueryChange.invoke("");
                    composer.updateRememberedValue(cached);
                }
                kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) cached;
                composer.endReplaceGroup();
                // The 14 mask leaves the second to fourth arguments at their defaults.
                InitiumIconButtonKt.InitiumIconButton(onClear, null, false, null, (kotlin.jvm.functions.Function2) ComposableSingletons.crossIcon, composer, 24576, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

package chooseCity;

import designsystem.buttons.InitiumIconButtonKt;

import app.gartadex.CallbackRouter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.di.function.Function0;
import app.di.function.Function1;
import app.di.function.Function2;

public final class SearchBarContent implements Function2 {
    public final String query;
    public final Function1<String, Unit> onQueryChange;

    public SearchBarContent(String query, Function1<? super String, Unit> onQueryChange) {
        this.query = query;
        this.onQueryChange = (Function1<String, Unit>) onQueryChange;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.sampleco.hub.feature.geolocation.presentation.components.SearchBar.<anonymous> (ChooseCityContent.kt:154)", 1086647146, intValue, -1);
            }
            // The clear button appears only when the query is non-empty.
            if (query.length() > 0) {
                composer.N(5004770);
                Function1<String, Unit> onQueryChange = this.onQueryChange;
                // A new clear callback is cached only when onQueryChange changes or nothing is
                // cached yet; otherwise the remembered one is reused so the button need not
                // recompose.
                boolean shouldCreate = composer.M(onQueryChange);
                Object cached = composer.y();
                if (shouldCreate || cached == Composer.Companion.a) {
                    cached = new CallbackRouter(11, onQueryChange);
                    composer.r(cached);
                }
                Function0 onClear = (Function0) cached;
                // Closes the group opened for the remembered callback; it must run even when a
                // cached callback is reused.
                composer.H();
                InitiumIconButtonKt.InitiumIconButton(onClear, null, false, null, ComposableSingletons.clearIcon, composer, 24576, 14);
            }
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}

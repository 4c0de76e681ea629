/*
 * Trailing content of the search bar, drawn only while the query has text. It then shows an icon
 * button whose content is the shared cross icon from NewChatComposables. The click handler is
 * remembered in the composition and rebuilt only when the query change callback changes.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;

import obbefen.ui.KindResultLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final String $query;
    public final Function1<String, Unit> $onQueryChange;

    public SearchBarContent(String str, Function1<? super String, Unit> function1) {
        this.$query = str;
        this.$onQueryChange = (Function1<String, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the flags' low two bits are 2 and the composer can skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2142272088, intValue, -1, "my.beeline.hub.feature.messenger.ui.newchat.SearchBar.<anonymous> (NewChatScreen.kt:267)");
            }
            // Query "" has length 0 and shows no button, while "a" shows it.
            if (this.$query.length() > 0) {
                // The group wraps the remember step so its slot stays apart from the surrounding
                // content whether or not the button was shown last time.
                composer.startReplaceableGroup(5004770);
                boolean zChanged = composer.changed(this.$onQueryChange);
                Object objRememberedValue = composer.rememberedValue();
                // Empty marks a slot with nothing remembered yet, so the handler is built on first
                // composition and again only when the callback changed.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new KindResultLambda(1, this.$onQueryChange);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 onClear = (Function0) objRememberedValue;
                composer.endReplaceableGroup();
                InitiumIconButtonKt.InitiumIconButton(onClear, null, false, null, (Function2) NewChatComposables.searchFieldLambda, composer, 24576, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Renders the games screen body from a Composer and an int of change flags. It either skips the
 * group, shows a shimmer placeholder while the UI state is loading, or lays out the loaded Games
 * content. The content's click callback is a BoundClickFunction remembered in composition and
 * rebuilt only when the config provider changes. The UI state's value is read again in each branch
 * rather than held once.
 */
package ui.games;

import app.di.BoundClickFunction;

import refs.ActionRef;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.games2.ConfigProvider;
import app.games2.Games;

import app.showcase.model.ShowcaseView;

import kotlin.Unit;

import showcase.games.ui.GamesLayoutKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GamesScreenContent implements Function2 {
    public final ConfigProvider gamesState;
    public final MutableState uiState;

    public GamesScreenContent(ConfigProvider configProvider, MutableState uiState) {
        this.gamesState = configProvider;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the flags are checked. The value 2 together with composer.getSkipping() true
        // takes the skip path through composer.skipToGroupEnd().
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Tracing is guarded by ComposerKt.isTraceInProgress() both here and at the end, so the start and end
            // calls stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(388438858, intValue, -1, "my.beeline.hub.ui.showcase.feature.games.GamesComposeScreen.<anonymous> (GamesComposeScreen.kt:36)");
            }
            // The loading flag picks between two replace groups with different keys, so Compose
            // treats the shimmer and the content as separate groups when the state switches.
            if (((ShowcaseView.State) this.uiState.getValue()).isLoading) {
                composer.startReplaceGroup(1340155372);

                GamesLayoutKt.GamesShimmerLayout(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1340210862);
                Games content = (Games) ((ShowcaseView.State) this.uiState.getValue()).content;
                // When the state is not loading but content is null, the outer group is still
                // opened and closed with nothing drawn inside it.
                if (content != null) {
                    composer.startReplaceGroup(5004770);
                    boolean changed = composer.changed(this.gamesState);
                    ConfigProvider gamesState = this.gamesState;
                    Object value = composer.rememberedValue();
                    // The callback is rebuilt when the provider has changed or when nothing has
                    // been remembered yet, which is what the Empty sentinel marks. On any other
                    // recomposition the stored callback is reused.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new BoundClickFunction(2, gamesState);
                        composer.updateRememberedValue((Object) value);
                    }
                    composer.endReplaceGroup();
                    // The remembered object is passed on through an ActionRef cast and then a
                    // Function1 cast, so it must satisfy both types.
                    GamesLayoutKt.GamesLayout(content, (Function1) ((ActionRef) value), null, composer, 0);
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Every path returns Unit, including the skip path.
        return Unit.INSTANCE;
    }
}

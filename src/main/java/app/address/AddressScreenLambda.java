/*
 * Root body of the address screen. It reads the theme colors from the composition local, then lays
 * out a Scaffold whose top bar is AddressScreenContentLambda and whose content is
 * AddressScreenContent, both built from the same item and view model. The Scaffold's container
 * color is the theme's elevated background color, so the screen follows the color set of the
 * surrounding theme.
 */
package app.address;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import theme.AppThemeKt;
import app.theme.colors.MainColors;
import app.theme.colors.BackgroundColors;
import app.theme.locals.ThemeLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scaffold.ScaffoldKt;

public final class AddressScreenLambda implements Function2 {

    /**
     * UI state of the current address. It is passed unchanged to both the top bar and the content
     * so that they render the same snapshot.
     */
    public final AddressComponent.State2.AddressUiState item;
    /**
     * Component passed on to both the top bar lambda and the content lambda.
     */
    public final AddressComponent viewModel;

    public AddressScreenLambda(final AddressComponent.State2.AddressUiState item, final AddressComponent viewModel) {
        super();
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1972214029, changed, -1, "my.beeline.hub.feature.torlanix.screen.address.AddressScreen.<anonymous> (AddressScreen.kt:95)");
            }
            // Inlined read of the theme colors from the composition local
            composer.startReplaceGroup(-570432651);
            // The start and end replace-group calls around this read must stay balanced, or the
            // composer's group structure is corrupted.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The cast throws ClassCastException if the composition local holds anything other
            // than MainColors.
            MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            BackgroundColors background = colors.getBackground();
            Modifier modifier = androidx.compose.foundation.layout.f_2.d(Modifier.Companion, 1.0F);
            androidx.compose.runtime.internal.ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1940018990, true, new AddressScreenContentLambda(item, viewModel), composer, 54);
            // Content is cast to Function3 because Scaffold's content slot takes one more argument
            // than the Function2 top bar.
            androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1720452412, true, new AddressScreenContent(item, viewModel), composer, 54);
            ScaffoldKt.Scaffold(modifier, null, (kotlin.jvm.functions.Function2) topBar, null, null, null, 1, background.getElevatedColor(), 0L, (kotlin.jvm.functions.Function3) content, composer, 12583302, 634);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

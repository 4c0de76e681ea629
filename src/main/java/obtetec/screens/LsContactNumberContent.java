/*
 * Draws the top app bar of the contact-number screen as a composable function that takes a
 * Composer and a change mask. It reads the app colour palette from a composition local and uses
 * the level-1 surface colour as the bar colour. It fills two bar slots with remembered composable
 * lambdas: a title built from the translator, and a second lambda built from the coroutine scope
 * and the modal sheet state. The three fields are captured once in the constructor and passed on
 * unchanged on every composition.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;
import app.popup.ModalSheetState;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import permissiondenied.ScreenLambda;
import permissiondenied.ContactNumberLambda;
import theme.AppThemeKt;
import localization.Translator;

public final class LsContactNumberContent implements kotlin.jvm.functions.Function2 {

    public final Translator stringProvider;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalSheetState modalSheetState;

    public LsContactNumberContent(Translator stringProvider, kotlinx.coroutines.CoroutineScope coroutineScope, ModalSheetState modalSheetState) {
        this.stringProvider = stringProvider;
        this.scope = coroutineScope;
        this.modalSheetState = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the mask equal 2 and the composer reports that
        // it may skip; in that case skipToGroupEnd keeps the previous output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1453585227, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LSContactNumberScreen.<anonymous>.<anonymous> (PersonalContactScreen.kt:207)");
            }
            // The replace group brackets only the colour lookup; startReplaceGroup and
            // endReplaceGroup must stay paired, or the composer's group structure goes out of
            // step.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The composition local value is cast to MainColors on the next step, so a provider
            // that supplies another type fails there with ClassCastException.
            Object colors = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            SurfaceOnLevelColors surfaceOnLevelColors = ((MainColors) colors).getSurface().getOn().getDefaultColor();
            // rememberComposableLambda keeps one wrapper per key across recompositions, so the bar
            // receives the same lambda instance rather than a new one each time.
            androidx.compose.runtime.internal.ComposableLambda title = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-7729134, true, new ScreenLambda(1, stringProvider), composer, 54);
            kotlinx.coroutines.CoroutineScope coroutineScope = scope;
            // The bar colour is getLvl1() of the surface's default on-colour read above; only the
            // title slot, the second lambda slot and this colour are filled here.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) title, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(543514704, true, new ContactNumberLambda(coroutineScope, 1, modalSheetState), composer, 54), null, surfaceOnLevelColors.getLvl1(), 0L, 0, composer, 1573254, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composable lambda body that shows a snackbar action labeled with the captured title. Each
 * invocation either skips when Compose reports nothing changed, or wraps the call in optional
 * trace events. It remembers a single ProfileDependencyProvider as the action callback, so the
 * same callback survives recompositions.
 */
package app.messenger.profile;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.beeline.hub.designsystem.component.toasts.SnackbarKtKt;

public final class ProfileBackButtonLambda implements Function2 {
    public final String title;

    public ProfileBackButtonLambda(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer is skipping, the previous
        // output is reused and nothing is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2009151079, intValue, -1, "my.beeline.hub.feature.messenger.ui.profile.ComposableSingletons$ProfileScreenKt.lambda$408924521.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:108)");
            }
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // The provider is created only on the first composition. Later passes get the stored
            // instance back from rememberedValue, which keeps the callback identity stable.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ProfileDependencyProvider(0);
                composer.updateRememberedValue(remembered);
            }
            Function0 a_ = (Function0) remembered;
            composer.endReplaceGroup();
            SnackbarKtKt.InitiumSnackbarAction(title, a_, null, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

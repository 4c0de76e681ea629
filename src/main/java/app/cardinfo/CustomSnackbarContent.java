/*
 * Composable lambda that draws a standard snackbar with the captured message and title. When
 * Compose tracing is active, it wraps the draw in trace start and end calls.
 */
package app.cardinfo;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import my.beeline.hub.designsystem.component.toasts.standard.StandardSnackbarKt;

public final class CustomSnackbarContent implements Function2 {

    public final String message;
    public final String title;

    public CustomSnackbarContent(String message, String title) {
        this.message = message;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Follows the Compose rule of skipping when the low two bits of the change flags equal 2
        // and the composer permits skipping. In that case the previous output is kept and nothing
        // is drawn again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-777461600, intValue, -1, "my.beeline.hub.ui.velviViaServices.categories.simply.card.info.CustomSnackbar.Companion.make.<anonymous>.<anonymous> (CustomSnackbar.kt:28)");
            }

            // The snackbar receives the message and then the title, with null for the two
            // following parameters. The trailing integers after the composer are Compose flag
            // arguments.
            StandardSnackbarKt.InitiumStandardSnackbar(androidx.compose.foundation.layout.e_2.f(androidx.compose.ui.e_2.a_2.a, 8), this.message, this.title, null, null, composer, 6, 24);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}

/*
 * One composable function class whose kind field chooses between two bodies. Kind 0 treats value
 * as a Translator and shows its "access_code" translation with Text. Any other kind treats value
 * as a String and shows it with InitiumTextAlertText. Both bodies follow the same skip and tracing
 * pattern, so callers pick the behaviour by kind and must pass a value of the matching type.
 */
package obtetec.screens;

public final class WrappedComposableLambda implements kotlin.jvm.functions.Function2 {

    public final Object value;
    public final int kind;

    public WrappedComposableLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 is matched explicitly; every other int, not just 1, falls into the default
        // branch.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
                int $changed = ((Number) changed).intValue();
                // When the low two bits of the change mask are 2 and the composer can skip,
                // skipToGroupEnd keeps the previous output and value is never read.
                if ((($changed & 3) == 2) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1206244746, $changed, -1, "my.beeline.hub.features.obtetec.ui.screens.LsPinScreen.<anonymous>.<anonymous> (LsPinScreen.kt:98)");
                    }
                    // The translation is looked up on every run that is not skipped; a value that
                    // is not a Translator throws ClassCastException here.
                    app.designsystem.text.TextKt.Text(((localization.Translator) value).translate("access_code"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // This branch takes any kind other than 0, and value must be a String or null.
            default: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
                int $changed = ((Number) changed).intValue();
                if ((($changed & 3) == 2) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1615787999, $changed, -1, "my.beeline.hub.designsystem.component.alerts.InitiumTextAlert.<anonymous>.<anonymous> (Alert.kt:69)");
                    }
                    // A null value passes the String cast and reaches InitiumTextAlertText as
                    // null.
                    app.compose3.AlertComposablesKt.InitiumTextAlertText((String) value, null, $composer, 0, 2);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Static composable body that OnBackAlertDialogComposables wraps as DialogLambda1. It looks up a
 * string resource and passes it to Ym.d_2.b, together with a padded modifier, the theme's muted
 * secondary text colour and its body text style. It then passes a second modifier to D6.a_2.f.
 * Work runs only when the skip check fails, and trace events are recorded only while tracing is
 * on.
 */
package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import theme.AppTheme;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DialogLambda1Content implements Function2 {
    /**
     * The body holds no state, so one shared instance serves every use.
     */
    public static final DialogLambda1Content Instance = new DialogLambda1Content();

    public DialogLambda1Content() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer reports it is
        // skipping; in that case skipToGroupEnd is called. Any other value, such as 0 or 1, runs
        // the body.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1392408622, changedFlags, -1, "my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$OnBackAlertDialogScreenKt.lambda$1392408622.<anonymous> (OnBackAlertDialogScreen.kt:69)");
            }

            Modifier.Companion companion = Modifier.Companion.a;
            Modifier modifier = PaddingKt.h(SizeKt.e(companion, 1.0f), 24, 0.0f, 2);
            String text = bc.b_2.p(composer, 2132017267);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getBody();
            Ym.d_2.b(text, modifier, AppTheme.colors(composer, 0).text.muted.secondary, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 48, 3120, 55288);
            // The same Modifier.Companion is reused as the base for this second call, with 16
            // passed to SizeKt.g and 6 as the flags argument.
            D6.a_2.f(SizeKt.g(companion, 16), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Compose content lambda that draws the notifications screen for one fragment. Whenever the body
 * runs, it reads the fragment's view model, remembers a MelodiesLambda built from the fragment,
 * and passes both to NotificationsScreen. The body is skipped entirely when the flags allow it and
 * the composer reports it may skip. Trace events bracket the body only while tracing is in
 * progress.
 */
package notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.welrenor.ui.MelodiesLambda;


import chat.notifications.ui.NotificationsComposeScreenKt;

public final class NotificationsComposable implements Function2 {
    public final NotificationsFragment fragment;

    public NotificationsComposable(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // The body runs unless both hold: the low two bits of the flags equal 2, and the composer
        // allows skipping. Only in that case does it jump to the group end.
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1838627901, intValue, -1, "my.beeline.hub.menu.chat.ui.notifications.NotificationsFragment.onCreateView.<anonymous>.<anonymous> (NotificationsFragment.kt:85)");
            }
            NotificationsFragment notificationsFragment = fragment;
            NotificationsViewModel viewModel = notificationsFragment.getViewModel();
            composer2.startReplaceGroup(5004770);
            // The remembered callback is rebuilt only when the fragment instance changed or
            // nothing was stored yet. Recompositions with the same fragment therefore hand
            // NotificationsScreen the same MelodiesLambda.
            boolean changed = composer2.changed(notificationsFragment);
            Object rememberedValue = composer2.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MelodiesLambda(notificationsFragment);
                composer2.updateRememberedValue(rememberedValue);
            }
            composer2.endReplaceGroup();
            NotificationsComposeScreenKt.NotificationsScreen(viewModel, (Function2) rememberedValue, null, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

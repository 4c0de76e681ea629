/*
 * Singleton composable that renders PermissionDeniedScreen with a KeyEchoLocalizationManager and
 * two callbacks cached in the composition. The back callback is LazyMethodHolder(0), which returns
 * Unit and does nothing else, and the next callback is ModuleLambda(1).
 */
package permissiondenied;

import modules.ModuleLambda;

import app.lambda.ComposerErrors;

import localization.KeyEchoLocalizationManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionDeniedContentLambda
implements Function2 {
    public static final PermissionDeniedContentLambda INSTANCE;

    static {
        INSTANCE = new PermissionDeniedContentLambda();
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n2 = ((Number)object2).intValue();
        if ((n2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1710206236, n2, -1, "my.beeline.hub.feature.messenger.ui.permissiondenied.ComposableSingletons$MessengerPermissionDeniedFragmentKt.lambda$1710206236.<anonymous> (MessengerPermissionDeniedFragment.kt:125)");
            }
            // A fresh translator is created on every run of the body; it is not remembered.
            KeyEchoLocalizationManager translator = new KeyEchoLocalizationManager();
            composer.startReplaceGroup(1849434622);
            object = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Both callbacks are remembered without keys, so each is created once, while its slot
            // is still empty, and reused afterwards. The second slot is read through
            // ComposerErrors.rememberValue and compared with the same empty sentinel.
            if (object == empty) {
                object = new LazyMethodHolder(0);
                composer.updateRememberedValue(object);
            }
            Function0 onBack = (Function0)object;
            object = ComposerErrors.rememberValue(composer, 1849434622);
            if (object == empty) {
                object = new ModuleLambda(1);
                composer.updateRememberedValue(object);
            }
            Function0 onNext = (Function0)object;
            composer.endReplaceGroup();
            // The modifier argument is null, and 432 is the fixed mask.
            PermissionDeniedScreenKt.PermissionDeniedScreen(432, composer, null, translator, onBack, onNext);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

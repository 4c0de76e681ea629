package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.actions.ActionRunner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;

/**
 * Draws the top bar's close button; a click runs an ActionRunner built with 10 and the fragment.
 */
public final class BiometryCloseContent implements Function2 {
    public final BiometryFragment listener;

    public BiometryCloseContent(BiometryFragment biometryFragment) {
        this.listener = biometryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of changed equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs and no button is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1810209201, changed, -1, "my.beeline.hub.core.biometry.ui.AbstractBiometryFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (AbstractBiometryFragment.kt:208)");
            }
            composer.startReplaceGroup(5004770);
            BiometryFragment fragment = listener;
            boolean changedInstance = composer.changedInstance(fragment);
            Object remembered = composer.rememberedValue();
            // A new ActionRunner is stored only when composer.changedInstance reports the fragment changed or
            // the stored value equals Composer.Companion.getEmpty(), so other passes reuse the same click
            // handler.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionRunner(10, fragment);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (kotlin.jvm.functions.Function2) BiometryComposableSingletons.navigationIcon,
                    composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

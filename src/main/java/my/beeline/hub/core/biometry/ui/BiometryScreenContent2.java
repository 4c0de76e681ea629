/*
 * Composable body for the biometry screen's top bar. It passes TopAppBar a title slot built from
 * BiometryTitleContent and a third slot built from BiometryCloseContent, both bound to the same
 * BiometryFragment through L0.e_2.c. The skip check and optional trace events follow the same
 * pattern as the other lambdas in this package.
 */
package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BiometryScreenContent2 implements Function2 {
    public final BiometryFragment listener;

    public BiometryScreenContent2(BiometryFragment biometryFragment) {
        this.listener = biometryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(810926934, changed, -1,
                        "my.beeline.hub.core.biometry.ui.AbstractBiometryFragment.onViewCreated.<anonymous>.<anonymous> (AbstractBiometryFragment.kt:178)");
            }
            // fragment is assigned inside the first argument; Java evaluates arguments left to
            // right, so it already holds listener when BiometryCloseContent(fragment) is built.
            BiometryFragment fragment;
            // Key 1810209201 matches the one BiometryCloseContent reports to ComposerKt.traceEventStart.
            TopAppBarKt.TopAppBar(L0.e_2.c(-1350934029, composer, new BiometryTitleContent(fragment = listener)), null,
                    L0.e_2.c(1810209201, composer, new BiometryCloseContent(fragment)), null, 0L, 0L, 0.0F, composer,
                    390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

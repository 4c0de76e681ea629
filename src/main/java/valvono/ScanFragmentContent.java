/*
 * Root content for the scan fragment view: it applies the app theme with a fixed brand constant
 * and renders, inside it, the camera screen built from the parent fragment.
 */
package valvono;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.designsystem.theme.Brand;
import app.designsystem.theme.ThemeKt;

public final class ScanFragmentContent implements Function2 {
    /**
     * The owning fragment, handed to the camera screen lambda on every composition that is not
     * skipped.
     */
    public final BaseValvoNoFragment2 parent;

    public ScanFragmentContent(BaseValvoNoFragment2 parent) {
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        int $changed = ((Number) b).intValue();
        if ((($changed & 3) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1970397732, $changed, -1, "my.beeline.hub.identification.valvono.BaseValvoNoFragment.onCreateView.<anonymous>.<anonymous> (BaseValvoNoFragment.kt:101)");
            }
            // The camera screen lambda is remembered under a fixed key with tracking on, so one
            // instance is reused across recompositions rather than built each time.
            ThemeKt.Theme(Brand.BEELINE, ComposableLambdaKt.rememberComposableLambda(1452268035, true, new CameraScreenLambda(parent), $composer, 54), $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides two composable bodies chosen by variant; each takes a Composer and changed flags and
 * skips when the flags and the composer allow it. Variant 0 lays out the start identification top
 * app bar, wiring in the shared empty lambda and a remembered actions lambda built from
 * StartScreenSectionLambda. Any other variant draws an icon button whose click runs the captured
 * Function0 and whose content comes from HitterComposableSingletons. The single captured argument
 * is cast differently in each variant, so it must match the variant chosen at construction.
 */
package identification.start;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;
import app.hitter.compose.HitterComposableSingletons;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartScreenContentLambda implements Function2 {
    public final int variant;
    public final Object argument;

    public StartScreenContentLambda(int i, Object obj) {
        this.variant = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // When the low two bits of the flags are 2 and the composer is skipping, the whole
                // bar is skipped; otherwise it is rebuilt.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(579997679, i, -1, "my.beeline.hub.identification.selfservice.start.StartIdentificationScreen.<anonymous> (StartIdentificationScreen.kt:67)");
                    }
                    // The remembered lambda uses key -884391734, the same key that variant 0 of
                    // StartScreenSectionLambda traces with. rememberComposableLambda keeps one
                    // instance per call site instead of allocating a new one on each
                    // recomposition.
                    TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableSingletons.emptyBottomBar, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-884391734, true, new StartScreenSectionLambda(0, (StartIdentificationComponentImpl) this.argument), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-998781315, i2, -1, "my.beeline.hub.feature.hitter.presentation.ui.composeElements.HitterContent.<anonymous>.<anonymous> (HitterComposeScreen.kt:81)");
                    }
                    // The button content is read from HitterComposableSingletons, while
                    // this.argument supplies the click action.
                    kotlin.jvm.functions.Function2 lambda = HitterComposableSingletons.INSTANCE.getLambda2();
                    InitiumIconButtonKt.InitiumIconButton((kotlin.jvm.functions.Function0) this.argument, null, false, null, (kotlin.jvm.functions.Function2) lambda, composer2, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

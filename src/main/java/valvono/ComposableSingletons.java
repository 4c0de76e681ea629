/*
 * Holds three fixed composable bodies as shared singletons: a loading spinner and two "Back"
 * icons, one drawn from a design-system vector and one from a drawable resource. The static block
 * wraps each stateless Function2 instance in a ComposableLambdaImpl under its own key, so callers
 * reuse one wrapper rather than building a lambda per composition. Each body decides from the
 * changed flags whether to skip, brackets its drawing call with trace events while tracing is on,
 * and returns Unit.
 */
package valvono;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

// Singleton lambdas for composables
public final class ComposableSingletons {
    /**
     * Typed as the ComposableLambda interface, while the two Back wrappers keep the concrete
     * ComposableLambdaImpl type.
     */
    public static final ComposableLambda placeholderLambda;
    public static final ComposableLambdaImpl backTextLambda;
    public static final ComposableLambdaImpl backIconLambda;

    static {
        ComposableSingletons.PlaceholderLambda placeholder = ComposableSingletons.PlaceholderLambda.INSTANCE;
        // The false flag creates the wrapper untracked; the key matches the one the body passes to
        // traceEventStart, so trace output lines up with this lambda.
        placeholderLambda = new ComposableLambdaImpl(1543125045, false, placeholder);

        ComposableSingletons.BackTextLambda backText = ComposableSingletons.BackTextLambda.INSTANCE;
        backTextLambda = new ComposableLambdaImpl(805322341, false, backText);

        ComposableSingletons.BackIconLambda backIcon = ComposableSingletons.BackIconLambda.INSTANCE;
        backIconLambda = new ComposableLambdaImpl(987390548, false, backIcon);
    }

    public static final class PlaceholderLambda implements Function2 {
        public static final ComposableSingletons.PlaceholderLambda INSTANCE = new ComposableSingletons.PlaceholderLambda();

        PlaceholderLambda() {
        }

        @Override
        public final Object invoke(Object a, Object b) {
            Composer $composer = (Composer) a;
            int $changed = ((Number) b).intValue();
            // The body runs unless the low two bits of the flags equal 2 and the composer is
            // skipping. For example, changed 2 gives (2 & 3) ^ 2 = 0, so it may skip, while
            // changed 0 gives 2 and always draws.
            if ((($changed & 3) ^ 2) != 0 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1543125045, $changed, -1, "my.beeline.hub.identification.valvono.ComposableSingletons$BaseValvoNoFragmentKt.lambda$1543125045.<anonymous> (BaseValvoNoFragment.kt:104)");
                }

                // The trailing default mask 15 (binary 1111) marks the four leading arguments as
                // defaulted, which is why they are passed as null, null, null and 0.
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, $composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // A skip still has to move past this lambda's group so the slot table stays
                // aligned with the previous composition.
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BackTextLambda implements Function2 {
        public static final ComposableSingletons.BackTextLambda INSTANCE = new ComposableSingletons.BackTextLambda();

        BackTextLambda() {
        }

        @Override
        public final Object invoke(Object a, Object b) {
            Composer $composer = (Composer) a;
            int $changed = ((Number) b).intValue();
            if ((($changed & 3) ^ 2) != 0 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(805322341, $changed, -1, "my.beeline.hub.identification.valvono.ComposableSingletons$BaseValvoNoFragmentKt.lambda$805322341.<anonymous> (BaseValvoNoFragment.kt:381)");
                }

                // Mask 26 (binary 11010) sets bits 1, 3 and 4, defaulting the second, fourth and
                // fifth arguments passed as null, null and 0L; the vector icon fills the third
                // slot.
                IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined($composer, 0), null, 0L, $composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BackIconLambda implements Function2 {
        public static final ComposableSingletons.BackIconLambda INSTANCE = new ComposableSingletons.BackIconLambda();

        BackIconLambda() {
        }

        @Override
        public final Object invoke(Object a, Object b) {
            Composer $composer = (Composer) a;
            int $changed = ((Number) b).intValue();
            if ((($changed & 3) ^ 2) != 0 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(987390548, $changed, -1, "my.beeline.hub.identification.valvono.ComposableSingletons$BaseValvoNoFragmentKt.lambda$987390548.<anonymous> (BaseValvoNoFragment.kt:388)");
                }

                // Here mask 22 (binary 10110) defaults the second, third and fifth arguments
                // instead, so the painter loaded from the resource fills the fourth slot.
                IconKt.Icon("Back", null, null, PainterResources_androidKt.painterResource(2131231359, $composer, 0), 0L, $composer, 6, 22);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}

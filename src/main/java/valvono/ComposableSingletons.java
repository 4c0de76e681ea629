package valvono;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.di.function.Function2;

import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

// Singleton lambdas for composables
public final class ComposableSingletons {
    /**
     * Built once in the static block and shared, since these lambdas capture nothing.
     */
    public static final Lambdas.ComposableLambdaImpl placeholderLambda;
    public static final Lambdas.ComposableLambdaImpl backTextLambda;
    public static final Lambdas.ComposableLambdaImpl backIconLambda;

    static {
        ComposableSingletons.PlaceholderLambda placeholder = ComposableSingletons.PlaceholderLambda.INSTANCE;
        // The false flag marks the lambda as not tracked, so it is never recomposed on its own.
        placeholderLambda = new Lambdas.ComposableLambdaImpl(1543125045, placeholder, false);

        ComposableSingletons.BackTextLambda backText = ComposableSingletons.BackTextLambda.INSTANCE;
        backTextLambda = new Lambdas.ComposableLambdaImpl(805322341, backText, false);

        ComposableSingletons.BackIconLambda backIcon = ComposableSingletons.BackIconLambda.INSTANCE;
        backIconLambda = new Lambdas.ComposableLambdaImpl(987390548, backIcon, false);
    }

    /**
     * Shows a default circular progress indicator; mask 31 leaves all five parameters at their
     * defaults.
     */
    public static final class PlaceholderLambda implements Function2 {
        public static final ComposableSingletons.PlaceholderLambda INSTANCE = new ComposableSingletons.PlaceholderLambda();

        PlaceholderLambda() {
        }

        @Override
        public final Object invoke(Object a, Object b) {
            Composer $composer = (Composer) a;
            int $changed = ((Number) b).intValue();
            // Inverse of the skip test: renders unless the low two bits are 2 and skipping is
            // allowed.
            if ((($changed & 3) ^ 2) != 0 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("my.beeline.hub.identification.valvono.ComposableSingletons$BaseValvoNoFragmentKt.lambda$1543125045.<anonymous> (BaseValvoNoFragment.kt:104)", 1543125045, $changed, -1);
                }

                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, $composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Back icon drawn from the arrow vector, labelled "Back" for accessibility.
     */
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
                    ComposerKt.traceEventStart("my.beeline.hub.identification.valvono.ComposableSingletons$BaseValvoNoFragmentKt.lambda$805322341.<anonymous> (BaseValvoNoFragment.kt:381)", 805322341, $changed, -1);
                }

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

    /**
     * Back icon drawn from a painter resource instead of the vector; both back lambdas use the
     * same "Back" label.
     */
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
                    ComposerKt.traceEventStart("my.beeline.hub.identification.valvono.ComposableSingletons$BaseValvoNoFragmentKt.lambda$987390548.<anonymous> (BaseValvoNoFragment.kt:388)", 987390548, $changed, -1);
                }

                // Painter and vector occupy different argument positions, which is why the default
                // mask is 22 here and 26 above.
                IconKt.Icon("Back", null, null, Assets.ImageResources.painterResource(2131231359, $composer, 0), 0L, $composer, 6, 22);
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

/*
 * Builds five composable lambdas once, in the static initializer, each wrapping the shared
 * INSTANCE of one nested Function2 class under a fixed key. Every nested class has the same shape:
 * it casts its arguments to a Composer and a changed int, skips its body when both the changed
 * bits and the composer allow, and otherwise draws one element between guarded trace start and end
 * calls. Three draw an outlined icon, one draws a circular progress indicator, and one draws a
 * text line whose style it reads from a composition local inside its own replace group. None of
 * them holds or shares mutable state.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import app.designsystem.text.TextKt;
import my.beeline.hub.designsystem.foundation.InitiumTypography;
import my.beeline.hub.designsystem.foundation.InitiumTypographyKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import designsystem.icon.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableSingletons {

    /**
     * Wraps BackIconComposable, so it draws the cross outlined icon passed with "Back"; which
     * class backs which field is set only in the static block.
     */
    public static final ComposableLambda navigationIconLambda;

    /**
     * Wraps BackTitleComposable, so it draws the left-arrow outlined icon passed with "Back".
     */
    public static final ComposableLambda backIconLambda;

    /**
     * Wraps ProgressComposable: one circular progress indicator with default arguments.
     */
    public static final ComposableLambda progressLambda;

    /**
     * Wraps TitleTextComposable: one string resource drawn in the caption style.
     */
    public static final ComposableLambda titleTextLambda;

    /**
     * Wraps NavigationIconComposable, so it draws the chevron-down outlined icon with a null first
     * argument instead of "Back".
     */
    public static final ComposableLambda backTitleLambda;

    static {
        // Each key equals the one its wrapped class passes to traceEventStart, so trace events can
        // be matched to their lambda, and each call passes false as the second argument. The
        // classes are named here, so swapping two INSTANCE references swaps what the fields draw.
        navigationIconLambda = ComposableLambdaKt.composableLambdaInstance(408399355, false, BackIconComposable.INSTANCE);
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(-218688231, false, BackTitleComposable.INSTANCE);
        progressLambda = ComposableLambdaKt.composableLambdaInstance(1761500130, false, ProgressComposable.INSTANCE);
        titleTextLambda = ComposableLambdaKt.composableLambdaInstance(-677617449, false, TitleTextComposable.INSTANCE);
        backTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1791433433, false, NavigationIconComposable.INSTANCE);
    }

    /**
     * Draws the chevron-down outlined icon; backTitleLambda is built from it.
     */
    public static final class NavigationIconComposable implements Function2<Object, Object, Object> {
        public static final NavigationIconComposable INSTANCE = new NavigationIconComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // The body runs unless the low two bits of the changed value are 2 and the composer
            // says it may skip; for example changed 6 (6 & 3 = 2) with skipping true goes to
            // skipToGroupEnd, while changed 0 always draws.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                // Start and end are each guarded by isTraceInProgress, so no trace calls are made
                // when tracing is off.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1791433433, i, -1, "my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$-1791433433.<anonymous> (UserDataRegisterScreen.kt:265)");
                }
                IconKt.Icon(null, null, ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Skipping moves the composer past this group's recorded content, keeping what was
                // drawn last time.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws the left-arrow outlined icon with "Back"; backIconLambda is built from it.
     */
    public static final class BackTitleComposable implements Function2<Object, Object, Object> {
        public static final BackTitleComposable INSTANCE = new BackTitleComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-218688231, i, -1, "my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$-218688231.<anonymous> (UserDataRegisterScreen.kt:204)");
                }
                IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws one line of text, a string resource in the caption style of the provided typography;
     * titleTextLambda is built from it.
     */
    public static final class TitleTextComposable implements Function2<Object, Object, Object> {
        public static final TitleTextComposable INSTANCE = new TitleTextComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-677617449, i, -1, "my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$-677617449.<anonymous> (UserDataRegisterScreen.kt:258)");
                }
                // The text is resolved through the composer from the current resources, before the
                // typography group opens.
                String title = StringResources_androidKt.stringResource(2132017556, composer, 0);
                // Group start; it must be closed by composer.endReplaceGroup() below, or the composition groups
                // fall out of balance.
                composer.startReplaceGroup(379564860);
                // This inner trace event is nested inside the lambda's own, so the traceEventEnd
                // just below closes the typography lookup and the one after Text closes the
                // lambda.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(379564860, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
                }
                // consume reads the nearest provided value of the typography composition local, so
                // a different provider higher up changes the caption style drawn here.
                InitiumTypography typography = composer.consume(InitiumTypographyKt.getLocalInitiumTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // Only the title and the caption style are given; every other argument is a null
                // or zero placeholder.
                TextKt.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getCaption(), composer, 0, 0, 49150);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws one circular progress indicator; progressLambda is built from it.
     */
    public static final class ProgressComposable implements Function2<Object, Object, Object> {
        public static final ProgressComposable INSTANCE = new ProgressComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1761500130, i, -1, "my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$1761500130.<anonymous> (UserDataRegisterScreen.kt:220)");
                }
                // Indeterminate progress indicator drawn with all default arguments, as the mask
                // 15 shows.
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws the cross outlined icon with "Back"; navigationIconLambda is built from it.
     */
    public static final class BackIconComposable implements Function2<Object, Object, Object> {
        public static final BackIconComposable INSTANCE = new BackIconComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(408399355, i, -1, "my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$408399355.<anonymous> (UserDataRegisterScreen.kt:195)");
                }
                IconKt.Icon("Back", null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}

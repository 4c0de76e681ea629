package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import app.designsystem.text.TextKt;
import app.designsystem.theme.ButtonStyles;
import app.designsystem.theme.Typography;

import androidx.compose.runtime.internal.ComposableLambda;

import designsystem.icon.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

/**
 * Shared composable lambdas created once in the static block and reused on every recomposition.
 */
public final class ComposableSingletons {

    public static final ComposableLambda navigationIconLambda;

    public static final ComposableLambda backIconLambda;

    public static final ComposableLambda progressLambda;

    public static final ComposableLambda titleTextLambda;

    public static final ComposableLambda backTitleLambda;

    static {
        // The numeric keys match the ids each body reports to trace.
        navigationIconLambda = new ComposableLambda(408399355, BackIconComposable.INSTANCE, false);
        // Field names do not match their bodies, for example backIconLambda wraps
        // BackTitleComposable, so check the class passed before reusing a field.
        backIconLambda = new ComposableLambda(-218688231, BackTitleComposable.INSTANCE, false);
        progressLambda = new ComposableLambda(1761500130, ProgressComposable.INSTANCE, false);
        titleTextLambda = new ComposableLambda(-677617449, TitleTextComposable.INSTANCE, false);
        // backTitleLambda wraps the chevron-down icon, not a back title.
        backTitleLambda = new ComposableLambda(-1791433433, NavigationIconComposable.INSTANCE, false);
    }

    public static final class NavigationIconComposable implements Function2 {
        public static final NavigationIconComposable INSTANCE = new NavigationIconComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // When the low two bits equal 2 and the composer allows skipping, the body is skipped;
            // otherwise it composes.
            if ((i & 3) != 2 || !composer.k()) {
                // The trace calls are balanced: each start call is matched by the end call below.
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$-1791433433.<anonymous> (UserDataRegisterScreen.kt:265)", -1791433433, i, -1);
                }
                // The chevron icon has no content description.
                IconKt.Icon(null, null, ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
            } else {
                // Skipping keeps the previous output unchanged.
                composer.F();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BackTitleComposable implements Function2 {
        public static final BackTitleComposable INSTANCE = new BackTitleComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.k()) {
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$-218688231.<anonymous> (UserDataRegisterScreen.kt:204)", -218688231, i, -1);
                }
                // Back arrow icon, labelled "Back" for accessibility.
                IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
            } else {
                composer.F();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class TitleTextComposable implements Function2 {
        public static final TitleTextComposable INSTANCE = new TitleTextComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.k()) {
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$-677617449.<anonymous> (UserDataRegisterScreen.kt:258)", -677617449, i, -1);
                }
                // The string is looked up from a resource id.
                String title = StringResources.stringResource(composer, 2132017556);
                // Group start; it must be closed by composer.H() below, or the composition groups
                // fall out of balance.
                composer.N(379564860);
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)", 379564860, 0, -1);
                }
                // Reads the current typography from the composition local.
                Typography typography = (Typography) composer.m(ButtonStyles.defaultStyle);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
                composer.H();
                // The last mask argument marks every parameter except text and style as defaulted.
                TextKt.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.caption, composer, 0, 0, 65534);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
            } else {
                composer.F();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class ProgressComposable implements Function2 {
        public static final ProgressComposable INSTANCE = new ProgressComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.k()) {
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$1761500130.<anonymous> (UserDataRegisterScreen.kt:220)", 1761500130, i, -1);
                }
                // Indeterminate progress indicator drawn with all default arguments, as the mask
                // 15 shows.
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
            } else {
                composer.F();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BackIconComposable implements Function2 {
        public static final BackIconComposable INSTANCE = new BackIconComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            if ((i & 3) != 2 || !composer.k()) {
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.identification.selfservice.register.ComposableSingletons$UserDataRegisterScreenKt.lambda$408399355.<anonymous> (UserDataRegisterScreen.kt:195)", 408399355, i, -1);
                }
                // A cross icon, still labelled "Back", serves as the close button.
                IconKt.Icon("Back", null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
            } else {
                composer.F();
            }
            return Unit.INSTANCE;
        }
    }
}

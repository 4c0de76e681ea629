/*
 * Exposes one shared composable lambda that draws a cross icon tinted with the theme's link
 * colour. The static initializer wraps the stateless Lambda.INSTANCE in a ComposableLambdaImpl
 * under the same key its trace event uses. Lambda.invoke skips when allowed, loads the cross
 * painter, reads the colours inside a replace group and passes both to IconKt.Icon.
 */
package app.transaction.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.CrossDefaultOutlinedIcon;
import app.theme.colors.MainColors;

import designsystem.icon.IconKt;

import kotlin.Unit;

import theme.AppThemeKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda transactionDetailsSheetLambda;

    /**
     * Keeps no state, so one INSTANCE serves every composition.
     */
    public static final class Lambda implements Function2 {
        public static final Lambda INSTANCE = new Lambda();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // A changed word whose low two bits are 2, for example 2 or 6, skips when the composer
            // permits; any other value draws the icon.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            1682849165,
                            i,
                            -1, "my.beeline.hub.feature." +
                                    "dorleren.ui.transaction.ComposableSingletons" +
                                    "$TransactionDetailsBottomSheetContentKt.lambda$" +
                                    "1682849165.<anonymous> (TransactionDetailsBottomSheetContent.kt:47)"
                    );
                }

                androidx.compose.ui.graphics.painter.Painter crossPainter = CrossDefaultOutlinedIcon
                        .getCrossDefaultOutlined(composer, 0);
                // The replace group and the nested trace event around the colour read must close
                // in reverse order: the trace ends first, then endReplaceGroup runs.
                composer.startReplaceGroup(-570432651);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -570432651,
                            0,
                            -1,
                            "my.beeline.hub.designsystem.foundation." +
                                    "InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
                    );
                }
                // consume reads the current value of the LocalAppColors composition local, so the
                // tint follows whichever colours are provided above this point.
                MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // The painter is the third argument and the tint is mainColors.text.link; 6 | 0
                // evaluates to 6, and 10 is passed as the last flag word.
                IconKt.Icon(null, null, crossPainter, null, mainColors.text.link, composer,
                        6 | 0, 10);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }

    static {
        // This runs once, when the class is initialized, so every read of
        // transactionDetailsSheetLambda returns the same object.
        transactionDetailsSheetLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1682849165, false, Lambda.INSTANCE);
    }
}

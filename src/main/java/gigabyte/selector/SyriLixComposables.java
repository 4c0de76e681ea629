/*
 * Composable lambdas for the share toolbar. Two singleton icon lambdas, the back arrow and the
 * info circle, are wrapped in ComposableLambdaImpl and kept as static fields. A third lambda
 * builds the whole toolbar with remembered click callbacks. ToolbarBackContent uses
 * toolbarContentLambda as its button content.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.icons.InfoCircleOutlinedIcon;

import app.di.modules.IndexedAction;

import designsystem.icon.IconKt;

import kotlin.Unit;

/**
 * Holds cached composable lambdas for the share-traffic toolbar. The integer keys passed to androidx.compose.runtime.internal.ComposableLambdaImpl
 * must stay stable across builds.
 */
public final class SyriLixComposables {

    /**
     * The key here matches the one ToolbarContentLambda passes to traceEventStart, so change both
     * together.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2102701858, false, ToolbarContentLambda.INSTANCE);
    /**
     * Same pairing applies to ToolbarTitleLambda and -40388339.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarTitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-40388339, false, ToolbarTitleLambda.INSTANCE);

    static {
        // Built during class initialization with key 1837644313 but not assigned to any field.
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1837644313, false, ShareButtonLambda.INSTANCE);
    }

    /**
     * Singleton lambda that renders SyriLixToolbar with a null modifier, a fixed title and two
     * click callbacks remembered across recompositions.
     */
    public static final class ShareButtonLambda implements kotlin.jvm.functions.Function2 {
        public static final ShareButtonLambda INSTANCE = new ShareButtonLambda();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            // When the low two bits of $changed equal 2 and the composer is skipping, the group
            // ends without drawing anything.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1837644313, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.ComposableSingletons$SyriLixToolbarKt.lambda$1837644313.<anonymous> (SyriLixToolbar.kt:57)");
            }
            // The replace group wraps both remembered values; it must be closed by the
            // endReplaceGroup below or the composer's group structure breaks.
            $composer.startReplaceGroup(1849434622);
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // While the slot still holds the Empty marker, a new IndexedAction(1) is created and
            // stored, so later compositions reuse the stored instance.
            if (remembered == empty) {
                remembered = new IndexedAction(1);
                $composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            // The second slot is read through C0.c0_2.c with the same group key and filled with
            // ProvidedValueSupplier(0), whose invoke returns Unit.
            Object rememberedAction = C0.c0_2.c($composer, 1849434622);
            if (rememberedAction == empty) {
                rememberedAction = new ProvidedValueSupplier(0);
                $composer.updateRememberedValue(rememberedAction);
            }
            kotlin.jvm.functions.Function0 onToolbarAction = (kotlin.jvm.functions.Function0) rememberedAction;
            $composer.endReplaceGroup();
            // 438 is a fixed flag value, the modifier is null and the title is a literal string.
            SyriLixToolbarKt.SyriLixToolbar(438, $composer, null, "Поделиться ГБ", onClick, onToolbarAction);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Singleton content lambda that draws the left-arrow outline icon inside the back button.
     */
    public static final class ToolbarContentLambda implements kotlin.jvm.functions.Function2 {
        public static final ToolbarContentLambda INSTANCE = new ToolbarContentLambda();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2102701858, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.ComposableSingletons$SyriLixToolbarKt.lambda$-2102701858.<anonymous> (SyriLixToolbar.kt:33)");
            }
            // Icon gets its vector from ArrowDefaultLeftOutlinedIcon, with nulls for the other
            // object arguments and fixed flags 6 and 26.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined($composer, 0), null, 0L, $composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Singleton lambda that draws the info-circle outline icon, wrapped by toolbarTitleLambda.
     */
    public static final class ToolbarTitleLambda implements kotlin.jvm.functions.Function2 {
        public static final ToolbarTitleLambda INSTANCE = new ToolbarTitleLambda();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-40388339, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.ComposableSingletons$SyriLixToolbarKt.lambda$-40388339.<anonymous> (SyriLixToolbar.kt:41)");
            }
            // Same call shape as the back icon; only the vector differs.
            IconKt.Icon(null, null, InfoCircleOutlinedIcon.getInfoCircleOutlined($composer, 0), null, 0L, $composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

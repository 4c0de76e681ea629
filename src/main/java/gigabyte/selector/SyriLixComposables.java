package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.icons.InfoCircleOutlinedIcon;

import app.di.modules.IndexedAction;

import designsystem.icon.IconKt;

import kotlin.Unit;

/**
 * Holds cached composable lambdas for the share-traffic toolbar. The integer keys passed to L0.b_2
 * must stay stable across builds.
 */
public final class SyriLixComposables {

    public static final L0.b_2 toolbarContentLambda = new L0.b_2(-2102701858, ToolbarContentLambda.INSTANCE, false);
    public static final L0.b_2 toolbarTitleLambda = new L0.b_2(-40388339, ToolbarTitleLambda.INSTANCE, false);

    static {
        // This lambda is built in a static block but never stored; only the two fields above are
        // kept.
        new L0.b_2(1837644313, ShareButtonLambda.INSTANCE, false);
    }

    /**
     * Toolbar content with a fixed title. Both click callbacks are remembered so they keep the
     * same identity across recompositions.
     */
    public static final class ShareButtonLambda implements uf.p_2 {
        public static final ShareButtonLambda INSTANCE = new ShareButtonLambda();

        @Override // uf.p_2
        public final Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            // If the lowest two bits equal 2 and the composer can skip, the previous output is
            // reused and nothing is emitted.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1837644313, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.ComposableSingletons$SyriLixToolbarKt.lambda$1837644313.<anonymous> (SyriLixToolbar.kt:57)");
            }
            $composer.N(1849434622);
            Object remembered = $composer.rememberedValue();
            Composer.Companion.getEmpty() empty = Composer.Companion.getEmpty();
            // The empty marker means nothing is remembered yet, so the callback is created once
            // and stored.
            if (remembered == empty) {
                remembered = new IndexedAction(1);
                $composer.updateRememberedValue(remembered);
            }
            uf.a_2 onClick = (uf.a_2) remembered;
            // C0.c0_2.c appears to reopen a group with the same key 1849434622 and read the next
            // remembered slot.
            Object rememberedAction = C0.c0_2.c($composer, 1849434622);
            if (rememberedAction == empty) {
                rememberedAction = new ProvidedValueSupplier(0);
                $composer.updateRememberedValue(rememberedAction);
            }
            uf.a_2 onToolbarAction = (uf.a_2) rememberedAction;
            $composer.H();
            SyriLixToolbarKt.SyriLixToolbar(438, $composer, null, "Поделиться ГБ", onClick, onToolbarAction);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Back-arrow icon used as the content of the toolbar's back button.
     */
    public static final class ToolbarContentLambda implements uf.p_2 {
        public static final ToolbarContentLambda INSTANCE = new ToolbarContentLambda();

        @Override // uf.p_2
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
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined($composer, 0), null, 0L, $composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Info-circle icon for the toolbar title area.
     */
    public static final class ToolbarTitleLambda implements uf.p_2 {
        public static final ToolbarTitleLambda INSTANCE = new ToolbarTitleLambda();

        @Override // uf.p_2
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
            IconKt.Icon(null, null, InfoCircleOutlinedIcon.getInfoCircleOutlined($composer, 0), null, 0L, $composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

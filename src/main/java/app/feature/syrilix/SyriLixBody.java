/*
 * Composable lambda body that SyriLixContentKt builds with the presenter and the MutableState it
 * collects. SyriLixContentKt passes it to Scaffold through rememberComposableLambda with key
 * 90073353. On each run it remembers two function references, to the presenter's onBackClick and
 * showInfo. It then draws SyriLixToolbar with those references and the value localization.a from
 * the current state.
 */
package app.feature.syrilix;

import functions.ActionRef;

import gigabyte.selector.SyriLixToolbarKt;

import messenger.root.BackClickRef;
import messenger.root.ZeroArgRef;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer$a_2$a;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import syrilix.DefaultSyriLixComponent;
import syrilix.SyriLixComponent;

public final class SyriLixBody implements Function2 {
    public final DefaultSyriLixComponent presenter;
    /**
     * Shared with the second lambda built in SyriLixContentKt. Reading getValue inside invoke ties
     * this lambda's recomposition to changes of that state.
     */
    public final MutableState state;

    public SyriLixBody(MutableState state, DefaultSyriLixComponent defaultSyriLixComponent) {
        this.presenter = defaultSyriLixComponent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0–1 of the mask equal 2 only when nothing changed and bit 0 is clear. Example: with
        // intValue 2 and skipping allowed, the call goes to skipToGroupEnd; with intValue 3, the
        // body runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90073353, intValue, -1, "com.example.app.feature.balancetransfer.screen.syrilix.SyriLixContent.<anonymous> (SyriLixContent.kt:35)");
            }
            // The remember block sits in its own replace group. The same key is reused for the
            // second block because each group is ended before the next one starts.
            composer.startReplaceGroup(5004770);
            boolean backChanged = composer.changed(this.presenter);
            Object backRemembered = composer.rememberedValue();
            Composer$a_2$a empty = Composer.Companion.getEmpty();
            // The reference is rebuilt only when the presenter instance changed or nothing has
            // been remembered yet. Recompositions with the same presenter therefore give the
            // toolbar the same callback object.
            if (backChanged || backRemembered == empty) {
                ZeroArgRef onBackClickRef = new ZeroArgRef(0, this.presenter, SyriLixComponent.class, "onBackClick", "onBackClick()V", 0, 3);
                composer.updateRememberedValue(onBackClickRef);
                backRemembered = onBackClickRef;
            }
            ActionRef onBackClick = (ActionRef) backRemembered;
            composer.endReplaceGroup();
            Function0 onBackClickAction = (Function0) onBackClick;
            composer.startReplaceGroup(5004770);
            boolean infoChanged = composer.changed(this.presenter);
            Object infoRemembered = composer.rememberedValue();
            // Same remember pattern as the back reference, here for showInfo.
            if (infoChanged || infoRemembered == empty) {
                BackClickRef showInfoRef = new BackClickRef(0, this.presenter, SyriLixComponent.class, "showInfo", "showInfo()V", 0, 7);
                composer.updateRememberedValue(showInfoRef);
                infoRemembered = showInfoRef;
            }
            ActionRef showInfo = (ActionRef) infoRemembered;
            composer.endReplaceGroup();
            Function0 showInfoAction = (Function0) showInfo;
            // The state value is cast to SyriLixComponent.State2; any other type stored in it
            // would throw ClassCastException.
            SyriLixToolbarKt.SyriLixToolbar(0, composer, null, ((SyriLixComponent.State2) this.state.getValue()).localization.a, onBackClickAction, showInfoAction);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

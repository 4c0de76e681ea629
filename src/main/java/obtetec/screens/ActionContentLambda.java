/*
 * Wraps one of two composable calls as a function of a Composer and a changed value. One call is
 * the start route, built from an action, a view model and a one-argument callback. The other is
 * the stub bottom bar, built from a text, an action and a modifier. The constructor that is called
 * fixes kind. invoke then casts the shared untyped fields back to the types that the chosen call
 * needs.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;
import my.beeline.hub.feature.stub.impl.ui.StubScreenKt;

public final class ActionContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: start route, otherwise: stub bottom bar
    public final int kind;
    public final Object payload;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Object alignment;

    /**
     * This constructor always sets kind to 1, so invoke takes the default branch and draws the
     * stub bottom bar with this text, action and modifier.
     */
    public ActionContentLambda(int i, Modifier.Companion modifierCompanion, String str, kotlin.jvm.functions.Function0 function0) {
        this.kind = 1;
        this.payload = str;
        this.onAction = function0;
        this.alignment = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // obj2 is read and thrown away. Both branches instead pass updateChangedFlags(1) as the
        // changed value, so a caller's flags never reach the wrapped call.
        switch (i) {
            case 0:
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ObteTecViewModel obteTecViewModel = (ObteTecViewModel) this.payload;
                // In the start-route variant, alignment holds the Function1 that LsStartRoute
                // expects. A modifier there would fail this cast.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.alignment;
                LsStartScreenKt.LsStartRoute(this.onAction, obteTecViewModel, function1, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 function0 = this.onAction;
                StubScreenKt.StubBottomBar((String) this.payload, function0, (Modifier.Companion) this.alignment, composer, updateChangedFlags2, 0);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets kind to 0 for the start route. Its argument order differs from the
     * other constructor: the action comes first, then the view model stored as payload, then the
     * callback stored as alignment.
     */
    public ActionContentLambda(kotlin.jvm.functions.Function0 function0, ObteTecViewModel obteTecViewModel, kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 0;
        this.onAction = function0;
        this.payload = obteTecViewModel;
        this.alignment = function1;
    }
}

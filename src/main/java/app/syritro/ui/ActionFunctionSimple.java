/*
 * Replays one of two composables that both take a Translator and an Action0: kind 0 draws the
 * bottom-sheet description and every other kind draws the date-time-unavailable view. The
 * constructor's int i is not stored, and invoke ignores its second argument and always passes
 * updateChangedFlags(1).
 */
package app.syritro.ui;

import syritro.datetime.DateTimeUnavailableView;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import localization.Translator;

import functions.Action0;
import functions.Action2;

import kotlin.Unit;

public final class ActionFunctionSimple implements Action2 {
    public final int kind;
    public final Translator job;
    public final Action0 action;

    public ActionFunctionSimple(Translator translator, Action0 function0, int i, int kind) {
        this.kind = kind;
        this.job = translator;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                SyriTroBottomSheetKt.SyriTroBottomSheetDescription(this.job, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                DateTimeUnavailableView.showDateTimeUnavailable(this.job, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // Both branches fall through to this shared Unit result.
        return Unit.INSTANCE;
    }
}

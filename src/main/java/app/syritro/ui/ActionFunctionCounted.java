/*
 * Captures the arguments for one of two composables and replays the call when invoked with a
 * Composer: kind 0 draws the bottom-sheet buttons and any other kind draws a TextRow. count is
 * folded into the change flags before each call, and the second invoke argument is ignored.
 */
package app.syritro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import localization.Translator;

import functions.Action0;
import functions.Action2;

import kotlin.Unit;

import components.TextRowKt;

public final class ActionFunctionCounted implements Action2 {
    public final int kind;
    public final Object first;
    public final Action0 action;
    public final Object second;
    public final int count;

    public ActionFunctionCounted(int count, int kind, Object obj, Object obj2, Action0 function0) {
        this.kind = kind;
        this.first = obj;
        this.action = function0;
        this.second = obj2;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int i = this.count;
                Composer composer = (Composer) obj;
                // count | 1 sets the lowest bit before updateChangedFlags; for example, a count of
                // 6 becomes 7 and 0 becomes 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SyriTroBottomSheetKt.SyriTroBottomSheetButtons((Translator) this.first, this.action, (Action0) this.second, composer, flags);
                return Unit.INSTANCE;
            default:
                int i2 = this.count;
                Composer composer2 = (Composer) obj;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // TextRow takes flags and composer first, then the modifier stored in second and
                // the text stored in first.
                TextRowKt.TextRow(flags2, composer2, (Modifier) this.second, (String) this.first, this.action);
                return Unit.INSTANCE;
        }
    }
}

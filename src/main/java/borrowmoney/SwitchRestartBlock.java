/*
 * One restart class serves two composables, chosen by the type field that each constructor sets.
 * The six-argument constructor sets 0 and replays RechargeMethodDialogKt.RechargeOption; the
 * five-argument one sets 1 and replays AddCardRowKt.AddCardRow. Both paths forward the stored
 * modifier, title, subtitle and onClick, but value plays a different role in each.
 */
package borrowmoney;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import valvono.flow.AddCardRowKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchRestartBlock implements Function2 {
    // 0 restarts RechargeOption, any other value restarts AddCardRow
    public final int type;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    /**
     * For type 0 this is RechargeOption's first argument. For type 1 it acts as the changed flags
     * and is ORed with 1 before updateChangedFlags.
     */
    public final int value;
    public final Modifier modifier;

    /**
     * Sets type 0. The changed parameter is not stored.
     */
    public SwitchRestartBlock(int value, int changed, Modifier modifier, String title, String subtitle, Function0 onClick) {
        this.type = 0;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.type;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                // Uses a fixed flag constant rather than any stored value.
                RechargeMethodDialogKt.RechargeOption(this.value, RecomposeScopeImplKt.updateChangedFlags(24577), composer, this.modifier, this.title, this.subtitle, this.onClick);
                break;
            default:
                // Here value carries the caller's flags; for example, 8 becomes 9 before
                // updateChangedFlags.
                AddCardRowKt.AddCardRow(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), composer, this.modifier, this.title, this.subtitle, this.onClick);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets type 1, so invoke takes the AddCardRow branch.
     */
    public SwitchRestartBlock(int value, Modifier modifier, String title, String subtitle, Function0 onClick) {
        this.type = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
    }
}

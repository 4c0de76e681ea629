package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import weldetec.WeldeTecPassword;

import app.compose.lambdas.BottomSheetSlot;

/**
 * Captures every argument of PasswordFieldContent so the content can be called again later with
 * the same values.
 */
public final class StatusComposable implements uf.p_2 {
    public final WeldeTecPassword response;
    public final BottomSheetSlot helper;
    public final String switchLabel;
    public final String text;
    public final uf.a_2 onSwitchChanged;
    public final uf.a_2 onMenuClick;
    public final int changed;

    public StatusComposable(WeldeTecPassword response, BottomSheetSlot helper, String switchLabel, String text, uf.a_2 onSwitchChanged, uf.a_2 onMenuClick, int changed) {
        this.response = response;
        this.helper = helper;
        this.switchLabel = switchLabel;
        this.text = text;
        this.onSwitchChanged = onSwitchChanged;
        this.onMenuClick = onMenuClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Adds bit 0 to the stored changed mask before RecomposeScopeImplKt.t, the same as the other captured
        // calls.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        uf.a_2 onSwitchChanged = this.onSwitchChanged;
        uf.a_2 onMenuClick = this.onMenuClick;
        WeldeTecPasswordFieldKt.PasswordFieldContent(this.response, this.helper, this.switchLabel, this.text, onSwitchChanged, onMenuClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

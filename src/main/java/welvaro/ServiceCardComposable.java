package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.compose.lambdas.BottomSheetSlot;

import weldetec.WeldeTecPassword;

/**
 * Captures every argument of WeldeTecPasswordField so the field can be called again later
 * with the same values.
 */
public final class ServiceCardComposable implements uf.p_2 {
    public final WeldeTecPassword response;
    public final BottomSheetSlot helper;
    public final Modifier modifier;
    public final String service;
    public final String tariff;
    public final String customStatusInfo;
    public final uf.a_2 onMenuClick;
    public final uf.a_2 onSpeedLimitButtonClick;
    public final int changed;

    public ServiceCardComposable(WeldeTecPassword response, BottomSheetSlot helper, Modifier modifier, String service, String tariff, String customStatusInfo, uf.a_2 onMenuClick, uf.a_2 onSpeedLimitButtonClick, int changed) {
        this.response = response;
        this.helper = helper;
        this.modifier = modifier;
        this.service = service;
        this.tariff = tariff;
        this.customStatusInfo = customStatusInfo;
        this.onMenuClick = onMenuClick;
        this.onSpeedLimitButtonClick = onSpeedLimitButtonClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of changed before RecomposeScopeImplKt.t derives the flags for the new call. For example, a
        // changed value of 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        uf.a_2 onMenuClick = this.onMenuClick;
        uf.a_2 onSpeedLimitButtonClick = this.onSpeedLimitButtonClick;
        WeldeTecPasswordFieldKt.WeldeTecPasswordField(this.response, this.helper, this.modifier, this.service, this.tariff, this.customStatusInfo, onMenuClick, onSpeedLimitButtonClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

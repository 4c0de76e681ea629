/*
 * Re-renders ProfileSettingsContentKt.EmailBlockContent with the captured Boolean, text, $makeCall
 * action, modifier and $onCancel action, in that order. The stored $$changed flags pass through
 * updateChangedFlags with the lowest bit set, and $$default is passed unchanged. The int given to
 * invoke is read and discarded.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ToggleLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Boolean $isHitActive;
    public final /* synthetic */ Function0 $makeCall;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function0 $onCancel;
    public final /* synthetic */ String $text;

    /**
     * The constructor takes $makeCall before the modifier and $onCancel after it, the same
     * positions EmailBlockContent gives them. Swapping the two Function0 arguments here swaps
     * which callback EmailBlockContent receives in each slot.
     */
    public ToggleLambda(Boolean bool, String str, Function0 function0, Modifier modifier, Function0 function02, int i, int i2) {
        this.$isHitActive = bool;
        this.$text = str;
        this.$makeCall = function0;
        this.$modifier = modifier;
        this.$onCancel = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iT = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 function0 = this.$onCancel;
        int i = this.$$default;
        ProfileSettingsContentKt.EmailBlockContent(this.$isHitActive, this.$text, this.$makeCall, this.$modifier, function0, composer, iT, i);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that redraws MessengerRootTab with the label, flags, click handler and modifier
 * companion it captured. invoke ignores the incoming changed flags and always passes
 * updateChangedFlags(1) instead.
 */
package app.messenger.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RegionDropdownContent implements Function2 {
    public final Function0 clickHandler;
    public final boolean enabled;
    public final boolean isLoading;
    public final Modifier.Companion isOverridden;
    public final boolean isPressed;
    public final String label;

    public RegionDropdownContent(String str, boolean z, boolean z2, Function0 function0, boolean z3, Modifier.Companion modifierCompanion, int i) {
        this.label = str;
        this.enabled = z;
        this.isPressed = z2;
        this.clickHandler = function0;
        this.isLoading = z3;
        this.isOverridden = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The 1 sets the lowest changed bit, which Compose treats as a forced recomposition, so
        // the tab is redrawn rather than skipped.
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        boolean z = this.isLoading;
        Modifier.Companion modifierCompanion = this.isOverridden;
        MessengerRootTabKt.MessengerRootTab(this.label, this.enabled, this.isPressed, this.clickHandler, z, modifierCompanion, composer, t);
        return Unit.INSTANCE;
    }
}

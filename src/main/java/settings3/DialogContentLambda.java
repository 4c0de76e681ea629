/*
 * Restart lambda that calls applicationSettingsContent again with the stored component, enabled
 * flag, bottom sheet slot, index and modifier when Compose recomposes its scope.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambdas.BottomSheetSlot;
import feature.components.SettingsComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final SettingsComponent component;
    public final boolean enabled;
    public final BottomSheetSlot slot;
    public final int index;
    public final Modifier modifier;

    public DialogContentLambda(SettingsComponent component, boolean enabled, BottomSheetSlot slot, int index, Modifier modifier, int flags) {
        this.component = component;
        this.enabled = enabled;
        this.slot = slot;
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fixed mask of 24961 is used here instead of a stored one; it is odd, so its low bit
        // marks the call as forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24961);
        ApplicationSettingsContentKt.applicationSettingsContent(this.component, this.enabled, this.slot, this.index, this.modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda shared by two composables. Kind 0 calls singleTabAccountSection again with a
 * settings state, the flag and a settings component; any other kind calls TalroVoLayoutBanner
 * again with a rail model, the flag and Modifier.Companion. The untyped component and target
 * fields are cast in each branch, so they must match the kind given at construction.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import feature.components.SettingsComponent;
import app.sport.model.RailModel;
import app.showcase.talrovo.TalroVoLayoutKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object component;
    public final boolean value;
    public final Object target;
    public final int changed;

    public ContentLambda(Object component, boolean value, Object target, int changed, int kind) {
        this.kind = kind;
        this.component = component;
        this.value = value;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // ORing in 1 sets the force bit, so the repeated call runs even if its arguments
                // compare equal.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ApplicationSettingsContentKt.singleTabAccountSection((SettingsComponent.SettingsState) this.component, this.value, (SettingsComponent) this.target, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TalroVoLayoutKt.TalroVoLayoutBanner((RailModel) this.component, this.value, (Modifier.Companion) this.target, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Compose restart callback: invoke casts its first argument to the Composer, reruns
 * ConnectServiceStatusWithActions with the seven captured values, then returns Unit. The mask it
 * sends comes from the captured changed value alone.
 */
package bottomsheet2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts ConnectServiceStatusWithActions with the captured arguments on recomposition.
public final class ButtonLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function0 trailingAction;
    public final int changed;

    public ButtonLambda(int changed, Modifier modifier, String title, String subtitle, String hint, String icon, Function0 onClick, Function0 trailingAction) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.trailingAction = trailingAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Unlike the constructor, the call puts the mask and the Composer first, then modifier
        // ahead of the strings; bit 0 is set before updateChangedFlags, so a captured 4 becomes 5.
        ConnectServiceBottomSheetContentKt.ConnectServiceStatusWithActions(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj, this.modifier, this.title, this.subtitle, this.hint, this.icon, this.onClick, this.trailingAction);
        return kotlin.Unit.INSTANCE;
    }
}

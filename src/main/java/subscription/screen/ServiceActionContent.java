/*
 * Composable body that draws one of two widgets, chosen by which constructor was used. The first
 * constructor sets mode 0 and renders SheetBottomAction; the second sets mode 1 and renders
 * CrossfadeComponent. Arguments are kept in Object fields and cast back in invoke, so each field's
 * type depends on the mode.
 */
package subscription.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.hub.ui.dashboard.components.CrossfadeComponentKt;

import e0.H0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ServiceActionContent implements Function2 {

    public final int mode;
    public final Object action;
    public final Object textStyle;
    public final Object checked;
    public final Object modifier;
    public final String label;
    public final int flags;

    /**
     * In mode 0 the Boolean goes into checked, the Modifier into modifier and the icon string into
     * textStyle; invoke casts them back in that arrangement.
     */
    public ServiceActionContent(kotlin.jvm.functions.Function0 onActionClick, String actionText, String actionIcon, Boolean modifier, androidx.compose.ui.Modifier flags, int i) {
        this.mode = 0;
        this.action = onActionClick;
        this.label = actionText;
        this.textStyle = actionIcon;
        this.checked = modifier;
        this.modifier = flags;
        this.flags = i;
    }

    /**
     * In mode 1, textStyle holds the modifier companion, checked holds the H0_2 value and modifier
     * holds the L0.b_2 content.
     */
    public ServiceActionContent(Object action, androidx.compose.ui.Modifier.Companion textStyle, H0_2 checked, String label, L0.b_2 modifier, int flags) {
        this.mode = 1;
        this.action = action;
        this.textStyle = textStyle;
        this.checked = checked;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int modifier = this.mode;
        switch (modifier) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                // Both branches pass updateChangedFlags(flags | 1); for example, stored flags 6
                // are sent as 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Boolean boolean_ = (Boolean) this.checked;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifier;
                SheetBottomActionKt.SheetBottomAction((kotlin.jvm.functions.Function0) this.action, this.label, (String) this.textStyle, boolean_, modifier2, composer, i);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here; the constructors only ever set 0 or 1.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o1;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                L0.b_2 content = (L0.b_2) this.modifier;
                CrossfadeComponentKt.CrossfadeComponent(this.action, (androidx.compose.ui.Modifier.Companion) this.textStyle, (H0_2) this.checked, this.label, content, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}

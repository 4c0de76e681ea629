/*
 * Function2 that calls DevPanelContent again with the state, callbacks, modifier and flags
 * captured at construction, taking only the composer from its arguments. Each invocation repeats
 * the whole panel content with those same captured values.
 */
package devpanel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnvironmentItemsRenderer implements Function2 {
    public final DevPanelNavigator callbacks;
    public final int changedFlags;
    public final DevPanelListener environmentListener;
    public final int flags;
    public final DevPanelActions listener;
    public final Modifier modifier;
    public final Function0 onItemClick;
    public final Function0 onItemLongClick;
    public final DevPanelScreenState.State state;

    public EnvironmentItemsRenderer(DevPanelScreenState.State state, Function0 onItemClick, Function0 onItemLongClick, DevPanelNavigator devPanelNavigator, DevPanelActions devPanelActions, DevPanelListener devPanelListener, Modifier modifier, int flags, int changedFlags) {
        this.state = state;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.callbacks = devPanelNavigator;
        this.listener = devPanelActions;
        this.environmentListener = devPanelListener;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The captured flags get bit 1 set before updateChangedFlags converts them, so flags 0
        // becomes 1 before conversion. changedFlags is forwarded exactly as captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DevPanelContentKt.DevPanelContent(this.state, this.onItemClick, this.onItemLongClick, this.callbacks, this.listener, this.environmentListener, this.modifier, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs CounterBadge with the captured badge count and an empty Modifier, forwarding the saved
 * change flags.
 */
package chatlist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessengerBadgeLambda implements Function2 {
    public final Integer badgeCount;
    public final int changed;

    public MessengerBadgeLambda(Integer num, int i) {
        this.badgeCount = num;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit on the saved flags before normalizing them and ignores the integer
        // passed to invoke; for example, saved flags 6 become 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier.Companion modifier = Modifier.Companion;
        ChatsListScreenKt.CounterBadge(this.badgeCount, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

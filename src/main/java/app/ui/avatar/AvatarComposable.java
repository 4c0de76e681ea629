/*
 * Holds the arguments of one avatar text call and, when Compose re-runs that scope, calls
 * AvatarKt.AvatarText again with them and the current composer, reading and dropping the int it is
 * given.
 */
package app.ui.avatar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarComposable implements Function2 {
    public final String name;
    public final AvatarSize size;
    public final long color;
    public final Modifier.Companion modifier;
    public final int changed;

    public AvatarComposable(String str, AvatarSize avatarSize, long j, Modifier.Companion modifierCompanion, int i) {
        this.name = str;
        this.size = avatarSize;
        this.color = j;
        this.modifier = modifierCompanion;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changed;
        // ORing 1 sets the lowest flag bit before the update; saved flags 6, for example, become
        // 7.
        AvatarKt.AvatarText(this.name, this.size, this.color, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

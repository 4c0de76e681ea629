/*
 * Replays SelectedPeriod with a stored title, subtitle, click callback and Modifier companion when
 * invoked with a Composer, so the call can run again without its caller.
 */
package app.dorleren.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionHeaderContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier.Companion modifier;
    public final int changed;

    public SectionHeaderContent(int i, Modifier.Companion modifierCompanion, String str, String str2, Function0 function0) {
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
        this.modifier = modifierCompanion;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Keeps the caller's stored flags and forces the low bit; changed 0 becomes 1 and 6
        // becomes 7. The trailing 0 marks no parameter as defaulted.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DorleRenScreenContentKt.SelectedPeriod(this.title, this.subtitle, this.onClick, this.modifier, composer, t, 0);
        return Unit.INSTANCE;
    }
}

package bottomsheet2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restarts AvailablePackagesContent with the captured arguments on recomposition.
public final class HeaderLambda implements Function2 {
    public final String text;
    public final ImmutableList colors;
    public final Modifier modifier;
    public final Function1 content;
    public final int changed;

    /**
     * Parameter order here differs from the field order; AvailablePackagesContent takes text,
     * colors, modifier and content, then the Composer and changed with bit 0 set.
     */
    public HeaderLambda(int changed, ImmutableList colors, Modifier modifier, String text, Function1 content) {
        this.text = text;
        this.colors = colors;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ConnectServiceBottomSheetContentKt.AvailablePackagesContent(this.text, this.colors, this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

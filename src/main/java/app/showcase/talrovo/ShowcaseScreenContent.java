/*
 * Restarts TalroVoLayout with eight captured values each time Compose invokes it with a Composer,
 * so the layout can recompose on its own; the second argument is never read, and the changed flags
 * always come from the fixed input 1.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sport.model.RailModel;

import briretec.talrovo.TalroVoComponent;

import kotlin.Unit;

public final class ShowcaseScreenContent implements Function2 {
    public final TalroVoComponent.State2 header;
    public final RailModel content;
    public final Function1 footer;
    public final Function1 onEvent;
    public final Function1 onSearch;
    public final Function0 onRetry;
    /**
     * Typed as Modifier.Companion, so callers cannot pass a chained modifier through this lambda.
     */
    public final Modifier.Companion modifier;
    public final Function1 onBack;

    /**
     * The trailing int is ignored; all eight captured values go to TalroVoLayout in constructor
     * order.
     */
    public ShowcaseScreenContent(TalroVoComponent.State2 header, RailModel content, Function1 footer, Function1 onEvent, Function1 onSearch, Function0 onRetry, Modifier.Companion modifier, Function1 onBack, int i) {
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.onEvent = onEvent;
        this.onSearch = onSearch;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // footer, onEvent, onSearch and onBack are all Function1, so swapping them in this call
        // would still compile; keep the order aligned with TalroVoLayout's parameters.
        TalroVoLayoutKt.TalroVoLayout(this.header, this.content, this.footer, this.onEvent, this.onSearch, this.onRetry, this.modifier, this.onBack, $composer, $changed);
        return Unit.INSTANCE;
    }
}

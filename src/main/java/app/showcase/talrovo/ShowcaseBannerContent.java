/*
 * Restarts TalroVoTabs.Tabs with the stored header state, rail content, two callbacks and modifier
 * whenever Compose calls it with a Composer; the second argument is not read.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sport.model.RailModel;

import briretec.talrovo.TalroVoComponent;

import kotlin.Unit;

public final class ShowcaseBannerContent implements Function2 {
    public final TalroVoComponent.State2 header;
    public final RailModel content;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Modifier modifier;

    /**
     * The trailing int is not stored; only the five arguments used by Tabs are kept.
     */
    public ShowcaseBannerContent(TalroVoComponent.State2 header, RailModel content, Function1 onClick, Function1 onDismiss, Modifier modifier, int i) {
        this.header = header;
        this.content = content;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Unlike the sibling restart lambdas, the fixed input here is 24577 rather than 1, and p2
        // is still not consulted.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(24577);
        TalroVoTabs.Tabs(this.header, this.content, this.onClick, this.onDismiss, this.modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}

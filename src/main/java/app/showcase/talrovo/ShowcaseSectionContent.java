/*
 * Recomposes a single tournaments grid item from its captured header state, event, retry and click
 * callbacks and modifier, using the Composer that Compose passes as the first argument.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sport.model.TalroVoEvent;

import briretec.talrovo.TalroVoComponent;

import kotlin.Unit;

public final class ShowcaseSectionContent implements Function2 {

    /*
     * Stores the header state of the section.
     */
    public final TalroVoComponent.State2 header;
    /**
     * The TalroVoEvent passed as the grid item's second argument.
     */
    public final TalroVoEvent content;
    public final Function0 onRetry;
    public final Function1 onClick;
    /**
     * Only Modifier.Companion fits this field, so a chained modifier cannot be restarted through
     * this lambda.
     */
    public final Modifier.Companion modifier;

    /**
     * The trailing int is not stored; the five fields are forwarded in the order
     * talroVoTournamentsGridItem declares them.
     */
    public ShowcaseSectionContent(TalroVoComponent.State2 header, TalroVoEvent content, Function0 onRetry, Function1 onClick, Modifier.Companion modifier, int i) {
        this.header = header;
        this.content = content;
        this.onRetry = onRetry;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The flags are recomputed from 1 and p2 is ignored, so each restart calls
        // talroVoTournamentsGridItem with the stored arguments.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        TalroVoTournamentsGridItemKt.talroVoTournamentsGridItem(this.header, this.content, this.onRetry, this.onClick, this.modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}

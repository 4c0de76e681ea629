/*
 * Replays one topicFilterItem call for a topic, with its expanded flag, modifier and onClick,
 * whenever it is invoked with a composer and an Integer of change flags.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic;

public final class TopicCardContent implements Function2 {
    public final WeldeTecOrderTopic topic;
    public final boolean expanded;
    public final Modifier modifier;
    public final Function0 onClick;

    public TopicCardContent(WeldeTecOrderTopic topic, boolean expanded, Modifier modifier, Function0 onClick, int mask) {
        this.topic = topic;
        this.expanded = expanded;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes flags of 1, bit 0 alone, rather than the incoming value. That value is only cast,
        // so it must be a non-null Integer.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        // The argument order here puts modifier before onClick, which is the reverse of
        // categoryFilterItem's order in CategoryCardContent.
        WeldeTecOrderFilterBottomSheetsKt.topicFilterItem(topic, expanded, modifier, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

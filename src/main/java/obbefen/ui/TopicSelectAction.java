/*
 * Calls onSelect with the stored topic each time it runs, and the same topic object goes out on
 * every call.
 */
package obbefen.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic;

public final class TopicSelectAction implements Function0 {
    public final Function1<WeldeTecOrderTopic, Unit> onSelect;
    public final WeldeTecOrderTopic topic;

    public TopicSelectAction(Function1<? super WeldeTecOrderTopic, Unit> onSelect, WeldeTecOrderTopic topic) {
        // The wildcard is narrowed by an unchecked cast with no runtime check, and only the stored
        // topic is ever passed in.
        this.onSelect = (Function1<WeldeTecOrderTopic, Unit>) onSelect;
        this.topic = topic;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(topic);
        return Unit.INSTANCE;
    }
}

/*
 * Runs exactly one of two stored callbacks per invocation, chosen by comparing two stored ints.
 */
package obbefen.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class ConditionalAction implements Function0 {
    public final int current;
    public final int target;
    public final Function0 onMatch;
    public final Function1 onMismatch;
    public final ObbeFenComponent.State.WeldeTecOrderDateRange item;

    public ConditionalAction(int current, int target, Function0 onMatch, Function1 onMismatch, ObbeFenComponent.State.WeldeTecOrderDateRange item) {
        this.current = current;
        this.target = target;
        this.onMatch = onMatch;
        this.onMismatch = onMismatch;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Example: current 2 and target 2 call onMatch with no argument, while current 1 and
        // target 2 pass the stored date-range item to onMismatch instead.
        if (current == target) {
            onMatch.invoke();
        } else {
            onMismatch.invoke(item);
        }
        return Unit.INSTANCE;
    }
}

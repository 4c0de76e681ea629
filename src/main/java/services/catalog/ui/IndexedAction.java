/*
 * Wraps a no-argument action as a Function0 that returns Unit, so it can be handed where a Kotlin
 * lambda is expected.
 */
package services.catalog.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class IndexedAction implements Function0 {
    /**
     * Read only by the switch in invoke. Values outside 0 to 2 fall to the default branch.
     */
    public final int index;
    public final Function0 action;

    public IndexedAction(int i, Function0 function0) {
        this.index = i;
        // Invoked with no null check each time invoke runs, so a null action fails at invocation
        // rather than at construction.
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Every index runs the same action.
        switch (this.index) {
            case 0: {
                Function0 function0 = this.action;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = this.action;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 function0 = this.action;
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = this.action;
                function0.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}

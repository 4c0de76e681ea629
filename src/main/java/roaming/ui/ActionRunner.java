/*
 * Wraps a no-argument callback as a Function0 that returns Unit, and keeps an integer id alongside
 * it. Invoking the wrapper runs the callback once and returns Unit.INSTANCE.
 */
package roaming.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0<Unit> {

    /**
     * Selects the branch of the switch in invoke, but it does not change what runs.
     */
    public final int id;

    public final Function0<Unit> $onSearch;

    public ActionRunner(int i, Function0<Unit> function0) {
        this.id = i;
        this.$onSearch = function0;
    }

    // Every id runs the same action.
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                {
                    this.$onSearch.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.$onSearch.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$onSearch.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}

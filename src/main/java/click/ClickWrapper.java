package click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list row whose model carries only a click callback; ClickListener's default branch runs it.
 */
public final class ClickWrapper {
    public static final int viewType = 0;

    public static final class Action {
        public final Function0<Unit> callback;

        public Action(Function0<Unit> callback) {
            this.callback = callback;
        }
    }
}

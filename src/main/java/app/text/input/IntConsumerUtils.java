/*
 * Passes an int to an IntConsumer through a static call.
 */
package app.text.input;

import java.util.function.IntConsumer;

public final class IntConsumerUtils {
    public static void accept(IntConsumer ic, int i) {
        ic.accept(i);
    }
}

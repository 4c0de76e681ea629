/*
 * Holds autofill nodes in an initially empty LinkedHashMap that keeps insertion order.
 */
package app.platform2;

import java.util.LinkedHashMap;

@androidx.annotation.Keep
public final class AutofillTree {
    public final LinkedHashMap nodes = new LinkedHashMap<>();
}

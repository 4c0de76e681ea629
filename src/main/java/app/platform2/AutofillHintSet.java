/*
 * Wraps a set of autofill hint strings, keeping the given set reference rather than a copy.
 */
package app.platform2;

import java.util.Set;

public final class AutofillHintSet implements AutofillHints {
    public final Set<String> hints2;

    public AutofillHintSet(Set<String> hintValues) {
        this.hints2 = hintValues;
    }
}

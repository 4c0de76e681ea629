/*
 * Exposes a count as a StateFlow, plus a way to reset it.
 */
package navigation;

import kotlinx.coroutines.flow.StateFlow;

public interface CountHolder {
    StateFlow getCount();

    void reset();
}

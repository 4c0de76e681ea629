/*
 * Returns, as a Boolean, whether the captured maximum is at least the current balance read from
 * the state. With a maximum of 40, a balance of 40 gives true and a balance of 41 gives false.
 */
package io;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class LimitReachedCheck implements Function0 {
    public final State $balanceState;
    public final int $maxLimit;

    public LimitReachedCheck(int i, State state2) {
        this.$maxLimit = i;
        this.$balanceState = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int intValue = ((Number) this.$balanceState.getValue()).intValue();
        return Boolean.valueOf(this.$maxLimit >= intValue);
    }
}

/*
 * Computes a cost from the counter and the service cost. For INTERNET exchanges the value from n()
 * is first divided by the captured value, and the result is multiplied by the service cost from
 * the exchange state. A product of zero or below is replaced by the plain service cost.
 */
package io;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import app.lifecycle.observers.ExchangeComponent;

import permissions.Permission;

public final class LimitProvider implements Function0 {
    public final MutableState $valueState;
    public final int $value;
    public final MutableIntState $this_withDefaults;

    public LimitProvider(MutableIntState mutableIntState, int i, MutableState mutableDpState) {
        this.$this_withDefaults = mutableIntState;
        this.$value = i;
        this.$valueState = mutableDpState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        State state2 = this.$valueState;
        Integer num = ((ExchangeComponent.ExchangeState) state2.getValue()).serviceCost;
        // A missing service cost counts as 0, which makes the final result 0.
        int intValue = num != null ? num.intValue() : 0;
        MutableIntState mutableIntState = this.$this_withDefaults;
        int i = this.$value;
        // For INTERNET the captured value must be nonzero, or the integer division throws
        // ArithmeticException. With n() at 300 and a value of 100, this yields 3.
        int n = ((ExchangeComponent.ExchangeState) state2.getValue()).exchangeType == Permission.INTERNET ? mutableIntState.n() / i : mutableIntState.n();
        int i2 = n * intValue;
        // With 3 steps and a cost of 5 the result is 15; with 0 steps it returns 5.
        return Integer.valueOf(i2 > 0 ? i2 : intValue);
    }
}

/*
 * Derives a count from the shared counter state. For INTERNET exchanges the value from n() is
 * divided by the minutes rate in the exchange state; for any other type it is multiplied by the
 * captured minimum. Any result of zero or below is replaced by that minimum.
 */
package io;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import app.lifecycle.observers.ExchangeComponent;

import permissions.Permission;

public final class MaxCountProvider implements Function0 {
    public final MutableState $countState;
    public final int $minCount;
    public final MutableIntState $this_withDefaults;

    public MaxCountProvider(MutableIntState mutableIntState, int i, MutableState mutableDpState) {
        this.$this_withDefaults = mutableIntState;
        this.$minCount = i;
        this.$countState = mutableDpState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        State state2 = this.$countState;
        Permission permission = ((ExchangeComponent.ExchangeState) state2.getValue()).exchangeType;
        Permission permission2 = Permission.INTERNET;
        MutableIntState mutableIntState = this.$this_withDefaults;
        int i = this.$minCount;
        int i2;
        if (permission == permission2) {
            int intValue = mutableIntState.n();
            ExchangeComponent.ExchangeRateModel exchangeRateModel = ((ExchangeComponent.ExchangeState) state2.getValue()).exchangeRateModel;
            // A missing rate model divides by 1. The rate's minutes must be nonzero, or the
            // division throws ArithmeticException. An n() of 300 with a rate of 100 gives 3.
            i2 = intValue / (exchangeRateModel != null ? exchangeRateModel.minutes : 1);
        } else {
            i2 = mutableIntState.n() * i;
        }
        // With a minimum of 2, a computed 0 returns 2, while n() of 3 outside INTERNET gives 6 and
        // returns 6.
        return Integer.valueOf(i2 > 0 ? i2 : i);
    }
}

package io;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l1_2;

import app.di.function.Function0;

import app.lifecycle.observers.ExchangeComponent;

import permissions.Permission;

/**
 * Computes a count from the current exchange state; the result is never below $minCount when the
 * computed value is zero or negative.
 */
public final class MaxCountProvider implements Function0 {
    public final h0_2 $countState;
    public final int $minCount;
    public final f0_2 $this_withDefaults;

    public MaxCountProvider(f0_2 mutableIntState, int i, h0_2 mutableDpState) {
        this.$this_withDefaults = mutableIntState;
        this.$minCount = i;
        this.$countState = mutableDpState;
    }

    @Override // app.di.function.Function0
    public final Object invoke() {
        l1_2 state2 = this.$countState;
        Permission permission = ((ExchangeComponent.ExchangeState) state2.getValue()).exchangeType;
        Permission permission2 = Permission.INTERNET;
        f0_2 mutableIntState = this.$this_withDefaults;
        int i = this.$minCount;
        int i2;
        // For INTERNET the counter is divided by the rate's minutes, falling back to 1 when no
        // rate model exists, e.g. 300 / 60 = 5.
        if (permission == permission2) {
            int intValue = mutableIntState.n();
            ExchangeComponent.ExchangeRateModel exchangeRateModel = ((ExchangeComponent.ExchangeState) state2.getValue()).exchangeRateModel;
            i2 = intValue / (exchangeRateModel != null ? exchangeRateModel.minutes : 1);
        } else {
            // Other types scale the counter by $minCount instead, e.g. 4 * 10 = 40.
            i2 = mutableIntState.n() * i;
        }
        return Integer.valueOf(i2 > 0 ? i2 : i);
    }
}

/*
 * Handles confirming an exchange. It subtracts the captured limit from the balance state to get a
 * remainder, then compares that remainder with the limit. If the limit is at least the remainder,
 * it builds an exchange command through the store dependencies' dialog factory. Otherwise it
 * navigates to a parameter screen built from the remainder. The handler reads the counter, the
 * exchange type and the rate model from the view model store, and its only effect is navigation,
 * since it returns Unit.
 */
package io;

import flow.ObservableValue;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import my.beeline.hub.ui.dialog.OrderDialogCommand;

import app.di30.DialogFactory;
import app.di30.ParamProvider;

import kotlin.jvm.functions.Function0;

import app.lifecycle.observers.DefaultExchangeComponent;
import app.lifecycle.observers.ExchangeComponent;

import exchange.ui.BalanceRepository2;
import exchange.ui.ExchangeViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import permissions.Permission;

public final class ExchangeConfirmHandler implements Function0 {
    public final State $balanceState;
    public final MutableIntState $counter;
    public final int $limit;
    public final DefaultExchangeComponent $viewModel;

    public ExchangeConfirmHandler(DefaultExchangeComponent defaultExchangeComponent, MutableIntState mutableIntState, int i, State state2) {
        this.$viewModel = defaultExchangeComponent;
        this.$counter = mutableIntState;
        this.$limit = i;
        this.$balanceState = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int intValue = this.$counter.n();
        // Remainder left after the limit: balance 70 with limit 40 gives 30.
        int intValue2 = ((Number) this.$balanceState.getValue()).intValue() - this.$limit;
        ExchangeViewModel exchangeViewModel = this.$viewModel.store;
        BalanceRepository2 balanceRepository2 = exchangeViewModel.dependencies;
        int i = this.$limit;
        // The exchange path runs only when the limit is at least the remainder, that is when the
        // balance is at most twice the limit. Balance 70 with limit 40 gives 40 >= 30 and
        // exchanges; balance 100 gives a remainder of 60 and takes the else branch.
        if (i >= intValue2) {
            ObservableValue mutableStateFlow = exchangeViewModel.exchangeState;
            Permission exchangeType = ((ExchangeComponent.ExchangeState) mutableStateFlow.getValue()).exchangeType;
            // Rate of one exchange step for the chosen target; non-positive rates count as one
            Integer stepRate = null;
            // Any exchange type other than INTERNET or CALLS throws NoWhenBranchMatchedException,
            // so a new type needs its own case here.
            switch (exchangeType) {
                case INTERNET: {
                    ExchangeComponent.ExchangeRateModel exchangeRateModel = ((ExchangeComponent.ExchangeState) mutableStateFlow.getValue()).exchangeRateModel;
                    if (exchangeRateModel != null) {
                        stepRate = exchangeRateModel.minutes;
                    }
                    // Clamping a zero or negative rate to one keeps the division below from
                    // dividing by zero.
                    if (stepRate != null && stepRate.intValue() <= 0) {
                        stepRate = 1;
                    }
                    break;
                }
                case CALLS: {
                    ExchangeComponent.ExchangeRateModel exchangeRateModel = ((ExchangeComponent.ExchangeState) mutableStateFlow.getValue()).exchangeRateModel;
                    if (exchangeRateModel != null) {
                        stepRate = exchangeRateModel.gigabytes;
                    }
                    if (stepRate != null && stepRate.intValue() <= 0) {
                        stepRate = 1;
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The step count is the value from $counter.n() divided by the rate, truncated.
            // Counter 250 with rate 100 gives "2", and a missing rate model divides by one.
            String valueOf = String.valueOf(intValue / (stepRate != null ? stepRate.intValue() : 1));
            DialogFactory dialogFactory = balanceRepository2.dialogFactory;
            // Parameters reach the dialog factory as name/value pairs. The target is the enum
            // constant's name, read again from the current state.
            OrderDialogCommand PerformExchangeCommand = dialogFactory.PerformExchangeCommand(new Pair("action", "EXCHANGE"), new Pair("numberOfExchangeSteps", valueOf), new Pair("exchangeTarget", ((ExchangeComponent.ExchangeState) mutableStateFlow.getValue()).exchangeType.name()));
            balanceRepository2.navigator.navigate(PerformExchangeCommand);
        } else {
            // This branch passes the remainder, not the counter value, as the amount for
            // provideAtDefault.
            balanceRepository2.navigator.navigate(ParamProvider.ParamProviderDefaults.provideAtDefault(balanceRepository2.paramProvider, intValue2, 6));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adapts ProcessStatusViewModel.handleState to a one-argument function. It stores the enabled flag
 * and the view model when built, then on each call casts the incoming value to DataState and
 * passes all three along.
 */
package my.beeline.selfservice.ui.buynumber.processstatus;

import app.disposables.DataState;

import kotlin.jvm.functions.Function1;

public final class ProcessStatusViewModelCallback implements Function1 {
    public final boolean enabled;
    public final ProcessStatusViewModel viewModel;

    public ProcessStatusViewModelCallback(boolean enabled, ProcessStatusViewModel viewModel) {
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        ProcessStatusViewModel processStatusViewModel = viewModel;
        DataState dataState = (DataState) p1;
        return ProcessStatusViewModel.handleState(enabled, processStatusViewModel, dataState);
    }
}

/*
 * Copies a CompoundButton's new checked state into the fragment's B2BDetailsViewModel and posts a
 * fresh Event to checkedResult, which triggers that view model's checkedState.
 */
package app;

import android.widget.CompoundButton;

import my.beeline.hub.utils.Event;

import kotlin.Pair;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionListFragment fragment;

    public ToggleCheckedListener(TransactionListFragment transactionListFragment) {
        this.fragment = transactionListFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        B2BDetailsViewModel viewModel = fragment.getViewModel();
        viewModel.checked = isChecked;
        // postValue works from any thread; the pair sends FALSE and the stored checkedAt.
        viewModel.checkedResult.postValue(new Event<>(new Pair<>(Boolean.FALSE, viewModel.checkedAt)));
    }
}

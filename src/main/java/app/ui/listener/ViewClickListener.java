/*
 * One click listener shared by several screens, where the action code decides how the host
 * fragment is cast and what happens. Codes 0 to 3 each expect a specific fragment type, and every
 * other code goes back through the host's activity. A host that does not match its code throws
 * ClassCastException on click.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import app.payment.JalvoLorViewModel;
import my.beeline.hub.utils.Event;
import confirm.ConfirmViewModel;
import confirm.CustomServiceConfirmFragment;
import valvono.BaseValvoNoFragment2;
import kotlin.Unit;

import runtime.CoroutineBuilders;

import my.beeline.hub.identification.PersonalDataAgreementFragment;
import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment;

public final class ViewClickListener implements View.OnClickListener {

    public final int action;
    public final Fragment host;

    public ViewClickListener(int action, Fragment fragment) {
        this.action = action;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.host;
        switch (this.action) {
            case 0: {
                AddAccountClickListener addAccountFragment = (AddAccountClickListener) fragment;
                RestorePasswordViewModel viewModel = addAccountFragment.getViewModel();
                viewModel.getClass();
                // Launches an ActivateViewModel coroutine for the view model, and the click
                // returns at once.
                CoroutineBuilders.launch(n0_2.a(viewModel), null, null, new ActivateViewModel(viewModel, null), 3);
                return;
            }
            case 1: {
                TicketFragment.Companion companion = TicketFragment.Companion;
                JalvoLorViewModel viewModel = ((TicketFragment) fragment).getViewModel();
                // Posts a success event only when a subscription id is set; otherwise the click
                // does nothing.
                if (viewModel.subscriptionId != null) {
                    viewModel.successResult.postValue(new Event<Unit>(Unit.INSTANCE));
                }
                return;
            }
            case 2: {
                ConfirmViewModel viewModel = ((CustomServiceConfirmFragment) fragment).getViewModel();
                // The same button posts a confirm event first, then a close event once the view
                // model reports it is confirmed.
                if (!viewModel.isConfirmed) {
                    viewModel.confirmEvent.postValue(new Event<Unit>(Unit.INSTANCE));
                } else {
                    viewModel.closeEvent.postValue(new Event<Unit>(Unit.INSTANCE));
                }
                return;
            }
            case 3: {
                PersonalDataAgreementFragment agreementFragment = (PersonalDataAgreementFragment) fragment;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result
                // before the activity finishes.
                agreementFragment.requireActivity().setResult(0);
                agreementFragment.requireActivity().finish();
                return;
            }
            // Any other action code, not just 4, triggers the activity's back handling.
            default:
                ((BaseValvoNoFragment2) fragment).requireActivity().onBackPressed();
        }
    }
}

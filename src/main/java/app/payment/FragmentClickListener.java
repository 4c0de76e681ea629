/*
 * One click listener class serves three fragments. The kind given at construction picks which
 * fragment action runs, and on each click the stored fragment is cast to the type that kind
 * expects.
 */
package app.payment;

import android.view.View;

import androidx.fragment.app.Fragment;

import my.beeline.hub.utils.Event;
import kotlin.Unit;

import my.beeline.hub.ui.velviViaServices.transport.ticket.TicketFragment;
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactFragment;
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 must be paired with a TicketFragment and kind 1 with a UserContactFragment; any
        // other pairing throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                TicketFragment.Companion companion = TicketFragment.Companion;
                ((TicketFragment) this.fragment).getViewModel().errorResult.postValue(new Event<>(Unit.INSTANCE));
                return;
            case 1:
                UserContactFragment.onSendClicked((UserContactFragment) this.fragment, view);
                return;
            // Every kind other than 0 and 1, such as 2 or -1, is handled as a DeliveryFormFragment
            // reason click.
            default:
                DeliveryFormFragment.onReasonClicked((DeliveryFormFragment) this.fragment, view);
                return;
        }
    }
}

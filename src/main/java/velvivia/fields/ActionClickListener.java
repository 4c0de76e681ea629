/*
 * One click listener serves several adapters and a fragment, choosing its action from actionType
 * and casting target and argument to the types that action expects. Types 0 and 1 and the default
 * case pass argument to an adapter's item callback. Type 2 records a login change-number event
 * through the fragment's lazily resolved interactor, then runs the button's own click action. A
 * mismatched target or argument fails with ClassCastException only when the view is clicked.
 */
package velvivia.fields;

import android.view.View;

import kotlin.Lazy;

import kotlin.collections.MapsKt;

import app.screens3.LoginOtpScreen;

import app.auth4.SmsConfirmFragment;

import app.auth4.ChangeAccountButton;

import app.valuepicker.ui.ActionItem;

import servicecatalog.ServiceMoreAdapter;

import app.history.HistoryAdapter;

import my.beeline.hub.data.models.velviVia.history.HistoryItemModel;
import my.beeline.hub.data.models.velviVia.service.custom.ServiceMoreModel;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object argument;

    public ActionClickListener(Object target, int actionType, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((UiFieldsAdapter) this.target).getCallback().onItemClick((ActionItem) this.argument);
                return;
            case 1:
                ((ServiceMoreAdapter) this.target).listener.onItemClick((ServiceMoreModel) this.argument);
                return;
            case 2:
                SmsConfirmFragment smsConfirmFragment = (SmsConfirmFragment) this.target;
                ChangeAccountButton changeAccountButton = (ChangeAccountButton) this.argument;
                LoginOtpScreen value = (LoginOtpScreen) ((Lazy) smsConfirmFragment.getMainInteractorLazy()).getValue();
                // The event is tracked with no parameters, before the button's action runs.
                value.track("login_change_number", MapsKt.emptyMap());
                changeAccountButton.getOnClick().invoke();
                return;
            // Every type other than 0, 1 and 2 lands here, so in those cases target must be a
            // HistoryAdapter.
            default:
                ((HistoryAdapter) this.target).getCallback().onItemClick((HistoryItemModel) this.argument);
                return;
        }
    }
}

/*
 * Click listener shared by three fragments that dispatches on kind. Kind 0 handles the order-error
 * sheet's chat action, and kind 1 asks a phone payment fragment to refresh its balance. Any other
 * kind forwards the click and its view to StartFragment.onStartClick.
 */
package app.fullscreen.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.screens3.DeleteNotificationScreen;
import my.beeline.selfservice.ui.identification.StartFragment;
import navigation.MessageScreenFactory;
import my.beeline.hub.navigation.Router;
import tracking.AnalyticsTracker;
import payment.transfer.PhonePaymentFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;

    public final Fragment fragment;

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderErrorBottomSheet orderErrorBottomSheet = (OrderErrorBottomSheet) this.fragment;
                // Marks the sheet as dismissed explicitly before tracking and navigation run.
                orderErrorBottomSheet.dismissedExplicitly = true;
                // The analytics, router and message-screen factory are each read through getValue.
                // The analytics value is checked for null, the chat event is tracked, and only
                // then does the router navigate to the message screen.
                AnalyticsTracker analytics = (DeleteNotificationScreen) ((gf.h_2) orderErrorBottomSheet.analytics).getValue();
                Objects.requireNonNull(analytics);
                analytics.track("create_order_open_chat", hf.x_2.a);
                ((Router) ((gf.h_2) orderErrorBottomSheet.settings).getValue()).navigate(MessageScreenFactory.MessageScreenLauncher.create((MessageScreenFactory) ((gf.h_2) orderErrorBottomSheet.stringsProvider).getValue()));
                return;
            case 1:
                ((PhonePaymentFragment) this.fragment).onRefreshBalanceClick();
                return;

            default:
                StartFragment.onStartClick((StartFragment) this.fragment, view);
                return;
        }
    }
}

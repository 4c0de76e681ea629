package messenger2;

import androidx.lifecycle.LifecycleEventObserver;

import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet;

import app.ui.actions.ResultHandler;

import kotlin.coroutines.Continuation;

/**
 * Screen model for the messenger notification list; it observes lifecycle events (LifecycleEventObserver).
 */
public interface MessengerViewModel extends LifecycleEventObserver {
    /**
     * Suspending load of notifications; the continuation is passed explicitly and the result comes
     * back as Object.
     */
    Object loadNotifications(Continuation<? super Object> continuation);

    void onNotificationClick(PartnerPaymentOrderBottomSheet notification ,ResultHandler handler);


    void onSearchQuery(String query);
}

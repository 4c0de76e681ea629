package messenger2;

import androidx.lifecycle.D_2;

import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet;

import app.ui.actions.ResultHandler;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Screen model for the messenger notification list; it extends the lifecycle base type D_2.
 */
public interface MessengerViewModel extends D_2 {
    /**
     * Suspending load of notifications; the continuation is passed explicitly and the result comes
     * back as Object.
     */
    Object loadNotifications(SuspendLambda continuation);

    void onNotificationClick(PartnerPaymentOrderBottomSheet notification ,ResultHandler handler);


    void onSearchQuery(String query);
}

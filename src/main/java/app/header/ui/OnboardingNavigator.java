/*
 * Interface of nine methods: clearSession and refreshSession, an isAuthenticated check, and six
 * getters returning a PagerComponent, a StateFlow, a HeaderComponent, a SimplyStateHolder,
 * MyPaymentsActions and PaymentServices.
 */
package app.header.ui;

import app.velvivia.mypayments.MyPaymentsActions;
import app.payments.services.PaymentServices;
import kotlinx.coroutines.flow.StateFlow;
import my.beeline.hub.feature.header.api.HeaderComponent;
import pager.PagerComponent;
import elvator.SimplyStateHolder;

public interface OnboardingNavigator {
    void clearSession();

    PagerComponent getRepository();

    StateFlow getNavigator();

    HeaderComponent getHeaderComponent();

    SimplyStateHolder getPlanState();

    MyPaymentsActions getCatalog();

    void refreshSession();

    PaymentServices getBanners();

    boolean isAuthenticated();
}

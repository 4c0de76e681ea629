/*
 * Holds the observable state of the number-purchase start screen and reports login-process
 * analytics events. The initial state is built once in the constructor from translated strings,
 * and state exposes that same flow to readers as read-only, so only this class can replace the
 * value.
 */
package buynumber.start;

import app.analytics8.Event;
import app.screens3.ScreenNavigator;
import app.viewmodel2.ScopedViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import my.beeline.hub.navigation.Router;

import java.util.Map;

public final class BuyNumberStartViewModel extends ScopedViewModel {
    public final BuyNumberAuthRepository authRepository;
    public final ScreenNavigator navigator;
    public final Router router;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public BuyNumberStartViewModel(Translator translator, BuyNumberAuthRepository authRepository, Router router, ScreenNavigator navigator) {
        this.authRepository = authRepository;
        this.router = router;
        this.navigator = navigator;
        // Both flags start false. The three texts are looked up once here by translation key, in
        // the order start, start info and continue.
        this.mutableState = StateFlowKt.MutableStateFlow(new BuyNumberState(false, false, translator.translate("buy_number_iden_start"), translator.translate("buy_number_iden_start_info"), translator.translate("continue")));
        this.state = FlowKt.asStateFlow(mutableState);
    }

    /**
     * Builds a four-entry map in which process and deliveryType are fixed, adds the caller's
     * status and failureReason, and logs it through the navigator as a loginProcess event.
     */
    public final void sendLoginProcessEvent(String status, String failureReason) {
        Map map = MapsKt.mapOf(new Pair<>("process", "buyNumber"), new Pair<>("deliveryType", "delivery"), new Pair<>("status", status), new Pair<>("failureReason", failureReason));
        Event event = new Event("loginProcess", map);
        navigator.logEvent(event);
    }
}

/*
 * Holds a MutableStateFlow of SubscriptionComponent.State, seeded at construction with the
 * translations for the keys "services" and "connect", a false flag and two nulls. The Translator,
 * SubscriptionRepository and source string stay on public fields. ConnectParams bundles the first
 * two of these.
 */
package connect;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import my.beeline.hub.core.common.UiText;

import subscription.screen.SubscriptionComponent;

import app.subscription.SubscriptionRepository;

import app.viewmodel2.ScopedViewModel;

public final class ServicesConnectViewModel extends ScopedViewModel {
    public final Translator resources;
    public final SubscriptionRepository navigator;
    public final String source;

    // main state
    public final MutableStateFlow<SubscriptionComponent.State> state;
    /**
     * Starts false and sits outside the state flow, so changing it emits nothing to state
     * collectors.
     */
    public boolean loading;

    public ServicesConnectViewModel(Translator resources, SubscriptionRepository navigator, String source) {
        this.resources = resources;
        this.navigator = navigator;
        this.source = source;
        // translate runs once per key here, so the seeded texts keep whatever the Translator
        // returned at construction time.
        this.state = StateFlowKt.MutableStateFlow(new SubscriptionComponent.State(
            new UiText.Plain(resources.translate("services")),
            new UiText.Plain(resources.translate("connect")),
            false, null, null));
    }

    public static final class ConnectParams {
        public final Translator resources;
        public final SubscriptionRepository navigator;

        public ConnectParams(Translator resources, SubscriptionRepository navigator) {
            this.resources = resources;
            this.navigator = navigator;
        }
    }
}

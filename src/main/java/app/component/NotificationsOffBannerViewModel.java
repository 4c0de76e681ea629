/*
 * View model for a notifications-off banner. It builds its state once in the constructor from two
 * translated strings, the message and the settings action, and exposes that state as a read-only
 * StateFlow. The mutable flow is not kept anywhere, so nothing can change the state after
 * construction.
 */
package app.component;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import feature.components.NotificationsComponent;

import localization.Translator;

import app.viewmodel2.ScopedViewModel;

public final class NotificationsOffBannerViewModel extends ScopedViewModel {
    public final Translator resources;
    public final StateFlow uiState;

    public static final class BannerStrings {
        public final Translator resources;

        public BannerStrings(Translator translator) {
            this.resources = translator;
        }
    }

    public NotificationsOffBannerViewModel(Translator translator) {
        this.resources = translator;
        // Both strings are translated once here, so a later change of language is not reflected in
        // this state.
        this.uiState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new NotificationsComponent.State(new NotificationsComponent.State.Localization(translator.translate("notifications.are.off"), translator.translate("notifications.settings.activate")))));
    }
}

/*
 * Builds the screen's UI state once, at construction, from six translated strings and exposes it
 * as a read-only StateFlow. The state starts with its boolean flag set to true. Only the read-only
 * view of the mutable flow is kept, so nothing here can publish a later value.
 */
package dalnovia.ui;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel2.ScopedViewModel;
import localization.Translator;

public final class DalnoViaViewModel extends ScopedViewModel {
    public final Translator resources;
    public final StateFlow _uiState;

    public static final class DalnoViaStrings {
        public final Translator resources;

        public DalnoViaStrings(Translator translator) {
            this.resources = translator;
        }
    }

    public DalnoViaViewModel(Translator resources) {
        this.resources = resources;
        // Each key is resolved once here, so the text stays as it was when this view model was
        // created.
        this._uiState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new QuareTecMainComponent.State(true, new QuareTecMainComponent.State.Localization(resources.translate("dashboard.fixed.internet.moving.top_bar_title"), resources.translate("dashboard.fixed.internet.moving.title"), resources.translate("dashboard.fixed.internet.moving.content"), resources.translate("dashboard.fixed.internet.moving.price"), resources.translate("dashboard.fixed.internet.moving.price_subtitle"), resources.translate("dashboard.fixed.internet.moving.order_button")))));
    }

    /**
     * Returns the stored flow typed as State; the suppression covers the untyped StateFlow field.
     */
    @SuppressWarnings("unchecked")
    public final StateFlow<QuareTecMainComponent.State> getUiState() {
        return this._uiState;
    }
}

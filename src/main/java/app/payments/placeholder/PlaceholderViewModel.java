/*
 * Builds a single UI state from the title, subtitle and button text translated from the keys of
 * the given PlaceholderType. The mutable flow is not kept, so nothing in this class updates the
 * exposed state afterwards.
 */
package app.payments.placeholder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;
import app.viewmodel2.ScopedViewModel;

public final class PlaceholderViewModel extends ScopedViewModel {
    public final StateFlow<State> uiState;

    public PlaceholderViewModel(Translator translator, PlaceholderType placeholderType) {
        this.uiState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new State(translator.translate(placeholderType.getTitleKey()), translator.translate(placeholderType.getSubtitleKey()), translator.translate(placeholderType.getButtonKey()))));
    }
}

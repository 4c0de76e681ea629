package app.payments.placeholder;

import veldetia.MutableStateFlowFactory;
import veldetia.StateFlow;

import localization.Translator;
import mathutil.StateFlowConverter;
import app.viewmodel2.ScopedViewModel;

public final class PlaceholderViewModel extends ScopedViewModel {
    public final StateFlow uiState;

    public PlaceholderViewModel(Translator translator, PlaceholderType placeholderType) {
        // Built once from the three translated keys of the placeholder type. The mutable flow is
        // not kept, so this state never changes.
        this.uiState = StateFlowConverter.asStateFlow(MutableStateFlowFactory.create(new PlaceholderState(translator.translate(placeholderType.getTitleKey()), translator.translate(placeholderType.getSubtitleKey()), translator.translate(placeholderType.getButtonKey()))));
    }
}

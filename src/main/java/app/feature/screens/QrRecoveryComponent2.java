/*
 * Builds the initial state of the QR recovery screen from translated strings and exposes it as a
 * read-only StateFlow. Every text is translated once, in the constructor, so the Localization
 * inside the state holds only what the Translator returned at construction time.
 */
package app.feature.screens;

import app.viewmodel2.ScopedViewModel;

import localization.Translator;

import navigation4.Router;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.ArraysKt;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

public final class QrRecoveryComponent2 extends ScopedViewModel {
    public final Router repository;
    public final MutableStateFlow<QrRecoveryComponent.State> state;
    public final StateFlow<QrRecoveryComponent.State> stateFlow;

    public QrRecoveryComponent2(Translator resources, Router repository) {
        this.repository = repository;
        String appBarTitle = resources.translate("self_service.buy_number.present_qr.title");
        String title = resources.translate("self_service.buy_number.present_qr.instruction_title");
        String saveQrLabel = resources.translate("save_qr_code");
        String savedLabel = resources.translate("saved_successfully");
        String toMainLabel = resources.translate("to_main");
        // The three instruction steps are kept in the fixed order one, two, three, and the list is
        // backed by an array, so it always has exactly three entries.
        List instructions = ArraysKt.asList(new String[]{resources.translate("self_service.buy_number.present_qr.instruction.step_one"), resources.translate("self_service.buy_number.present_qr.instruction.step_two"), resources.translate("self_service.buy_number.present_qr.instruction.step_three")});
        QrRecoveryComponent.State.Localization localization = new QrRecoveryComponent.State.Localization(appBarTitle, title, saveQrLabel, savedLabel, instructions, toMainLabel);
        // The first and third State components start as null; only the localization is filled in
        // up front.
        this.state = StateFlowKt.MutableStateFlow(new QrRecoveryComponent.State(null, localization, null));
        // stateFlow wraps the same MutableStateFlow, so writes to state reach collectors of
        // stateFlow while outside code cannot emit through it.
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }
}

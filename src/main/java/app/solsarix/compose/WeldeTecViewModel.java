/*
 * Builds a read-only flow holding one OrderCreationStatusComponent.State, created in the
 * constructor from the order id and seven translated texts. Whether orderId is null selects the
 * with-order or without-order keys for the first four texts. The mutable flow is kept only in a
 * local variable, so nothing in this class emits a later value.
 */
package app.solsarix.compose;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel2.ScopedViewModel;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

public final class WeldeTecViewModel extends ScopedViewModel {
    public final StateFlow<OrderCreationStatusComponent.State> state;
    public final Translator resources;

    public static final class Strings {
        public final Translator resources;

        public Strings(Translator resources) {
            this.resources = resources;
        }
    }

    public WeldeTecViewModel(Translator strings, String orderId) {
        // This field must be assigned before the State is built, because every translate call
        // below reads it.
        this.resources = strings;

        // Without an order id the texts for the "without order" case are shown
        boolean isOrderCreated = orderId != null;

        // Only null counts as missing, so an empty orderId still selects the with-order texts.
        // Without an order the third text is the empty string, and the last three texts use the
        // same keys in both cases.
        StateFlow<OrderCreationStatusComponent.State> stateFlow = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(
                new OrderCreationStatusComponent.State(
                        orderId,
                        new OrderCreationStatusComponent.State.Localization(
                                isOrderCreated ? this.resources.translate("dashboard.fix.moving.order_creation_status.title") : this.resources.translate("dashboard.fix.moving.order_creation_status.title_without_order"),
                                isOrderCreated ? this.resources.translate("dashboard.fix.moving.order_creation_status.subtitle1") : this.resources.translate("dashboard.fix.moving.order_creation_status.subtitle_without_order"),
                                isOrderCreated ? this.resources.translate("dashboard.fix.moving.order_creation_status.subtitle2") : "",
                                isOrderCreated ? this.resources.translate("dashboard.fix.moving.order_creation_status.button_text") : this.resources.translate("dashboard.fix.moving.order_creation_status.button_text_without_order"),
                                this.resources.translate("dashboard.fix.moving.order_creation_status.inline_message_title"),
                                this.resources.translate("dashboard.fix.moving.order_creation_status.inline_message_description"),
                                this.resources.translate("dashboard.fix.moving.order_creation_status.close_button_text")
                        )
                )
        ));

        this.state = stateFlow;
    }
}

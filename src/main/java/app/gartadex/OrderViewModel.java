/*
 * View model for the order screen. At construction it fetches every label through the Translator,
 * packs them into a Localization and seeds a MutableStateFlow with the first State. uiState is the
 * writable flow, updated by coroutines such as OnDismissClicked, and uiStateFlow is its read-only
 * view for observers.
 */
package app.gartadex;

import localization.Translator;

import app.esim.portation.PortationRepository;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

public final class OrderViewModel extends ScopedViewModel {

  public final PortationRepository repository;

  public final EsimSupportUseCase navigator;

  public final MutableStateFlow<OrderComponent.State> uiState;

  public final StateFlow<OrderComponent.State> uiStateFlow;

  public final OrderUseCase effect;

  public OrderViewModel(
      final Translator translator,
      PortationRepository repository,
      EsimSupportUseCase navigator,
      OrderUseCase effects
  ) {
    this.repository = repository;
    this.navigator = navigator;
    effect = effects;

    // Translations are read once, here, so the Localization keeps the strings the translator
    // returned at construction.
    String orderInfo = translator.translate("order_info");
    String e = translator.translate("error");
    String priceplanMnp = translator.translate("priceplan_mnp");
    String deliveryAddress = translator.translate("delivery_address");
    String numberToCall = translator.translate("number_to_call");
    String commentToOrder = translator.translate("comment_to_order");
    String takenEsim = translator.translate("self_service.porting.delivery_order.title");
    String connectEsim = translator.translate("connect_esim");
    String processTakeTenMinutes = translator.translate("process_take_ten_minutes");
    String dontCloseApp = translator.translate("dont_close_app");
    String continueString = translator.translate("continue");
    String retry = translator.translate("retry");

    // The argument order differs from the fetch order: continueString comes before
    // processTakeTenMinutes and dontCloseApp. Positions must match the Localization constructor,
    // not the lines above.
    OrderComponent.State.Localization localization = new OrderComponent.State.Localization(orderInfo, e, priceplanMnp, deliveryAddress, numberToCall, commentToOrder, takenEsim, connectEsim, continueString, processTakeTenMinutes, dontCloseApp, retry);

    // All three prices start from the same "free" key.
    String esimPrice = translator.translate("free");
    String mnpPrice = translator.translate("free");
    String deliveryPrice = translator.translate("free");

    // The first state is not loading and has no delivery info, portation data or message screen.
    // It holds an empty string in the fifth position.
    this.uiState = StateFlowKt.MutableStateFlow(
        new OrderComponent.State(false, localization, null, null, "", esimPrice, mnpPrice, deliveryPrice, null)
    );
    this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
  }
}

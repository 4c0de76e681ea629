/*
 * Owns the delivery form state: a MutableStateFlow seeded with translated labels and empty fields,
 * and exposed read-only as formFlow. Every label is translated once during construction, so the
 * texts keep the values they had at creation. The constructor then launches getRegions in the
 * inherited scope and passes it this view model. CheckDeliveryInputDataContinuation reads
 * formFlow, writes to formState, and starts the process in that same scope.
 */
package app.buynumber.delivery;

import my.beeline.hub.feature.buynumber.delivery.DeliveryUseCase;
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import localization.Translator;
import app.numbers.repository.NumberRepository;
import my.beeline.hub.navigation.Router;
import app.viewmodel2.ScopedViewModel;

public final class DeliveryViewModel extends ScopedViewModel {
    public final NumberRepository dictionary;
    public final DeliveryUseCase router;
    public final BuyNumberAnalytics validator;
    public final Translator strings;
    public final Router analytics;
    /**
     * This is the writable state. Validation updates it through compareAndSet, so concurrent
     * writers retry instead of overwriting each other.
     */
    public final MutableStateFlow<DeliveryComponent.DeliveryState> formState;
    public final StateFlow<DeliveryComponent.DeliveryState> formFlow;

    public DeliveryViewModel(NumberRepository dictionary, DeliveryUseCase router,
                             BuyNumberAnalytics validator, Translator strings,
                             Router analytics) {
        this.dictionary = dictionary;
        this.router = router;
        this.validator = validator;
        this.strings = strings;
        this.analytics = analytics;
        // The localization block is built only here. Each translate call runs once per view model,
        // and the remaining fields start as null or empty strings.
        this.formState = StateFlowKt.MutableStateFlow(new DeliveryComponent.DeliveryState(
                false, null, new DeliveryComponent.DeliveryState.LocalizationText(
                strings.translate("are_you_sure_you_want_cancel_process"),
                strings.translate("yes_cancel_process_and_go_back"), strings.translate
                ("stay_on_this_page"), strings.translate("number_registration"), strings.translate
                ("delivery_order_time_notification"), strings.translate("number_to_call"), strings.translate
                ("courier_will_call"), strings.translate("city"), strings.translate("street"), strings.translate
                ("home_number"), strings.translate("flat_number"), strings.translate
                ("comment_to_order"), strings.translate("delivery_price"), strings.translate("will_charge_from_balance_after_topup"), strings.translate("order_number")), null, null, "", "", "", "", "", null, null,
                null, null, null));
        // formFlow wraps formState, so readers see every write but cannot emit values themselves.
        this.formFlow = FlowKt.asStateFlow(this.formState);
        // Launched only after formState and formFlow are assigned, because the coroutine receives
        // this view model.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GetRegionsCoroutineKt.getRegions(this, scope, continuation));
    }
}

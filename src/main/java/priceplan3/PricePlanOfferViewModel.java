/*
 * Creates the price plan offer screen's state, filled with translated texts, and exposes it
 * read-only as formStateFlow. The constructor builds the first state, then starts MnpPricePlanJob
 * in the view model's scope.
 */
package priceplan3;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.viewmodel2.ScopedViewModel;

import kotlin.collections.EmptyList;

import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import navigation4.Router;

public final class PricePlanOfferViewModel extends ScopedViewModel {
    public final OfferListMapper navigator;
    public final MutableStateFlow<PricePlanOfferState> formState;
    public final StateFlow<PricePlanOfferState> formStateFlow;
    public final Router router;

    public PricePlanOfferViewModel(Translator translator, Router router, OfferListMapper useCase) {
        this.router = router;
        this.navigator = useCase;
        EmptyList emptyList = EmptyList.INSTANCE;
        EmptyList emptyItems = emptyList;
        // The three condition texts are translated once here, so a later language change does not
        // reach this state.
        List conditions = kotlin.collections.CollectionsKt.listOf(new String[]{translator.translate("number_registered_iin"), translator.translate("number_ported_day_limit"), translator.translate("no_debt_operator")});
        // The first state holds false, the conditions, seven translated labels, two empty lists
        // and null.
        this.formState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PricePlanOfferState(false, conditions, new PricePlanOfferState.Localization(translator.translate("mnp_with_number"), translator.translate("welcome_discount"), translator.translate("start"), translator.translate("make_sure_that"), translator.translate("accept_public_terms"), translator.translate("want_different_tariff"), translator.translate("want_different_tariff_desc")), emptyItems, null, emptyItems));
        this.formStateFlow = FlowKt.asStateFlow(this.formState);
        // The job receives this view model, so the launch comes last, after formState and
        // formStateFlow are set.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MnpPricePlanJob(this));
    }
}

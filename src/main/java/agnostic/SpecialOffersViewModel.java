/*
 * Holds the special offers screen state and handles its actions. The constructor builds the
 * initial state: two translated join entries, a title and the error and header texts. That state
 * goes into a MutableStateFlow that is exposed read-only as arguments. loadSpecialOffers runs
 * LoadSpecialOffersAction in the view model's scope. The click handlers report to the analytics
 * logger and navigate through analytics.api, taking the target screens from analytics.cache or
 * strings.repository. The field names do not match these roles.
 */
package agnostic;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.collections.immutable.ExtensionsKt;

import app.viewmodel2.ScopedViewModel;
import app.remote.RepositoryDependencies;
import app.remote.UseCaseDependencies;
import app.screens3.ScreenNavigator;
import localization.Translator;
import app.localization.AgnosticOffersLocalization;
import agnostic2.AgnosticComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen;
import resolver.SpecialOffer;

public final class SpecialOffersViewModel extends ScopedViewModel {
    public final RepositoryDependencies analytics;
    public final ScreenNavigator offerSource;
    public final UseCaseDependencies strings;
    public final Translator translator;
    public final StateFlow<AgnosticComponent.State> arguments;
    public boolean state;
    public final MutableStateFlow<AgnosticComponent.State> uiState;

    public SpecialOffersViewModel(UseCaseDependencies screenNavigator, RepositoryDependencies dispatchers, ScreenNavigator failurePolicy, Translator translator) {
        // The fields are assigned before createOffers runs, because createOffers reads
        // this.translator. Calling it any earlier would find a null translator.
        this.offerSource = failurePolicy;
        this.analytics = dispatchers;
        this.translator = translator;
        this.strings = screenNavigator;

        PersistentList<JoinBeeline> joinBeelineDataOffers = createOffers();
        String joinBeelineDataTitle = translator.translate("");

        // The four texts are the error header, error subtitle, error button text and screen
        // header, translated once at construction.
        AgnosticOffersLocalization agnosticOffersLocalization = new AgnosticOffersLocalization(
                translator.translate("screen.special_offers.error.header"), translator.translate("screen.special_offers.error.subtitle"),
                translator.translate("screen.special_offers.error.buttonText"), translator.translate("screen.special_offers_header")
        );

        // The initial state holds null, two false flags, the localized texts, the offers and the
        // title. arguments is a read-only view of this same flow.
        uiState = StateFlowKt.MutableStateFlow(new AgnosticComponent.State(null, false, false, agnosticOffersLocalization, joinBeelineDataOffers, joinBeelineDataTitle));
        arguments = FlowKt.asStateFlow(uiState);
    }

    /**
     * Builds the two entries in a fixed order: number transfer (MNP) first, then buying a number
     * (BUY_NUMBER). Each entry gets a translated title, description and badge. Every call
     * translates the texts again and returns a new list.
     */
    public final PersistentList<JoinBeeline> createOffers() {
        Translator translator = this.translator;
        List mutableList = kotlin.collections.CollectionsKt.listOf(new JoinBeeline[]{new JoinBeeline(translator.translate("starting_page.transfer_number.title"),
                translator.translate("welcome_from_other_operator"), AgnosticAction.MNP, translator.translate("screen.special_offers.badge.MNP")),
                new JoinBeeline(translator.translate("choose_beeline_number"),
                        translator.translate("choose_number_desc"), AgnosticAction.BUY_NUMBER, translator.translate("screen.special_offers.badge.BUY_NUMBER"))});

        // addAll on an empty persistent list gives a new list holding both entries, and
        // toPersistentList returns it as a PersistentList.
        return ExtensionsKt.toPersistentList(ExtensionsKt.persistentListOf().addAll(mutableList));
    }

    /**
     * Starts loading the offers in this view model's scope (see LoadSpecialOffersAction).
     */
    public final void loadSpecialOffers() {
        // Every call launches its own coroutine and builds a fresh LoadSpecialOffersAction. The
        // lambda ignores the coroutine scope it is given.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new LoadSpecialOffersAction(this).invoke(continuation));
    }

    /**
     * Reports the start of the offer's campaign; an offer that opens its own flow then opens its
     * link, the others are shown in the screen's sheet.
     */
    public final void onOfferClick(SpecialOffer offer, boolean openNestedFlow) {
        // The campaign start is reported on every click, before the openNestedFlow check and
        // whatever its value. The fixed tag marks the source of the event.
        analytics.logger.reportStart(offer.getCampaignId(), offer.getFlowExecutionId(), offer.getActivityId(),
                offer.getResponseActivityId(), "SPECIAL_OFFER");
        if (openNestedFlow) {
            // The button URL is wrapped in a RootDeeplinkScreen with a null second argument.
            analytics.api.navigate(new RootDeeplinkScreen(offer.getButtonUrl(), null));
        }
    }

    /**
     * Opens the screen of a join action picked in the sheet: number transfer or buying a number.
     */
    public final void onAction(AgnosticAction action) {
        // The comparisons are by reference, so null or any other action falls through both
        // branches and nothing is navigated.
        if (action == AgnosticAction.MNP) {
            analytics.api.navigate(analytics.cache.convert(false));
        } else if (action == AgnosticAction.BUY_NUMBER) {
            analytics.api.navigate(strings.repository.getContent());
        }
    }

    /**
     * Groups the same four dependency types the view model takes. Its field names do not follow
     * the held types: analytics holds the Translator, arguments the ScreenNavigator, source the
     * RepositoryDependencies and strings the UseCaseDependencies.
     */
    public static final class OffersDependencies {
        public final Translator analytics;
        public final ScreenNavigator arguments;
        public final RepositoryDependencies source;
        public final UseCaseDependencies strings;

        public OffersDependencies(UseCaseDependencies screenNavigator, RepositoryDependencies offerSource, ScreenNavigator analytics, Translator strings) {
            this.analytics = strings;
            this.arguments = analytics;
            this.source = offerSource;
            this.strings = screenNavigator;
        }
    }
}

/*
 * Keeps the balance screen's state in a MutableStateFlow and exposes it read-only as uiState. The
 * constructor first sets a state holding two translated labels, the flag true and null title,
 * description and FAQ. It then reads the cached dashboard from Preferences. If the postpaid
 * balance details hold exactly one item and that item has no amount, the state switches to the
 * flag false with that item's title and description. Last, a coroutine in the view model's scope
 * runs ZenlaLinFaqLoader with this view model.
 */
package app.b2b.balance;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import balance.faq.FaqLoader;
import zenlalin.ZenlaLinPresenter;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import navigation4.Router;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import my.beeline.hub.data.models.dashboard.BalanceDetails;
import my.beeline.hub.data.models.dashboard.BalanceItem;
import my.beeline.hub.data.models.dashboard.DashboardResponse;
import my.beeline.hub.data.models.dashboard.PostpaidBalance;
import my.beeline.hub.data.preferences.Preferences;
import app.viewmodel2.ScopedViewModel;
import kotlinx.coroutines.BuildersKt;

import java.util.List;

public final class ZenlaLinViewModel extends ScopedViewModel {
    public final FaqLoader analytics;
    public final Preferences preferences;
    public final Router repository;
    public final MutableStateFlow<ZenlaLinPresenter.State> state;
    public final StateFlow uiState;

    /**
     * Groups a Translator, Preferences, Router and FaqLoader into one object; the field names
     * follow the constructor's roles rather than the types.
     */
    public static final class Dependencies {
        public final FaqLoader analytics;
        public final Preferences preferences;
        public final Router repository;
        public final Translator resourceProvider;

        public Dependencies(Translator translator, Preferences preferences, Router router, FaqLoader faqLoader) {
            this.resourceProvider = translator;
            this.preferences = preferences;
            this.repository = router;
            this.analytics = faqLoader;
        }
    }

    public ZenlaLinViewModel(Translator translator, Preferences preferences, Router router, FaqLoader faqLoader) {
        MutableStateFlow stateFlow;
        Object value;
        PostpaidBalance postpaidBalance;
        BalanceDetails balanceDetails;
        this.preferences = preferences;
        this.repository = router;
        this.analytics = faqLoader;
        // The Localization is built from the keys "balance_and_limits" and "return_to_main". The
        // second argument is true, and the title, description and FAQ slots start null.
        this.state = StateFlowKt.MutableStateFlow(new ZenlaLinPresenter.State(new ZenlaLinPresenter.State.Localization(translator.translate("balance_and_limits"), translator.translate("return_to_main")), true, null, null, null));
        // uiState is a read-only view of the same flow, so every change made through state reaches
        // collectors of uiState.
        this.uiState = FlowKt.asStateFlow(this.state);
        DashboardResponse dashboard = preferences.getDashboard();
        if (dashboard != null) {
            postpaidBalance = dashboard.getPostpaidBalance();
        } else {
            postpaidBalance = null;
        }
        // A missing dashboard, postpaid balance or balance details leaves the initial state as set
        // above.
        if (!(postpaidBalance == null || (balanceDetails = postpaidBalance.getBalanceDetails()) == null)) {
            List<BalanceItem> items = balanceDetails.getItems();
            // Only a list of exactly one item can change the state; a null list, an empty list or
            // two or more items keep the initial state.
            if (items != null && items.size() == 1) {
                BalanceItem first = CollectionsKt.first(items);
                // A single item without an amount shows its title and description instead
                if (first.getBalanceAmount() == null) {
                    // The compare-and-set loop re-reads the current value and retries if another
                    // writer changed it in between. The copy therefore keeps whatever localization
                    // and FAQ are current.
                    do {
                        stateFlow = this.state;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ((ZenlaLinPresenter.State) value).copy(((ZenlaLinPresenter.State) value).getLocalization(), false, CollectionsKt.first(items).getTitle(), first.getDescription(), ((ZenlaLinPresenter.State) value).getFaq())));
                }
            }
        }
        // Starts only after the state above is set, so the FAQ loader sees it; the context and
        // start are launch's defaults.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (launchScope, continuation) -> new ZenlaLinFaqLoader(this).load(continuation));
    }
}

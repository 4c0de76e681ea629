/*
 * Coroutine body that turns a list of offers into the subscription screen's UI state. It maps each
 * offer that has a product id to a SubscriptionItem. It then splits the items into available (not
 * connected) and connected lists. For each list that is empty, it looks up a matching notification
 * in the dashboard cached in the view model's preferences. Every write to the view model's
 * MutableStateFlow goes through a compareAndSet retry loop. The optional notification updates come
 * before the final update that stores both lists and the isAllHidden flag.
 */
package subscription.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.AppLogger;
import my.beeline.hub.coredata.models.BlsOffer;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.coredata.models.Price;
import my.beeline.hub.data.models.dashboard.AppNotification;
import my.beeline.hub.data.models.dashboard.DashboardResponse;
import purchase.OrderViewModel;
import purchase.SubscriptionItem;

@DebugMetadata(c = "my.beeline.hub.feature.subscription.ui.SubscriptionViewModel$loadPages$1", f = "SubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadPagesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Offers to convert; the whole list is logged before processing.
    public final List<OfferData> $offers;
    // View model whose preferences, state flow and filterOffers this job uses.
    public final SubscriptionViewModel this$0;

    public LoadPagesJob(List<OfferData> list, SubscriptionViewModel subscriptionViewModel, Continuation<? super LoadPagesJob> continuation) {
        super(2, (Continuation) continuation);
        this.$offers = list;
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a fresh job carrying the same offers and view model; the incoming value is not
        // kept.
        return (Continuation) new LoadPagesJob(this.$offers, this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a new instance and runs its body at once with Unit as the resume value.
        return ((LoadPagesJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body never suspends, so this
        // is the only resume check.
        ResultKt.throwOnFailure(obj);
        AppLogger logger = AppLogger.getInstance();
        logger.log("ServicesLog: " + this.$offers);
        List<OfferData> list = this.$offers;
        ArrayList arrayList = new ArrayList();
        // Items keep offer order; an offer whose product or product id is null produces no item
        // and is dropped.
        for (OfferData offerData : list) {
            SubscriptionItem serviceItem = null;
            BlsOffer product = offerData.getProduct();
            String id = product != null ? product.getId() : null;
            if (id != null) {
                String str = id;
                BlsOffer product2 = offerData.getProduct();
                String name = product2 != null ? product2.getName() : null;
                // A missing name, short description or price text becomes an empty string, so
                // SubscriptionItem never receives null for them. Example: a product with an id and
                // a name but no price yields an item whose price text is "".
                if (name == null) {
                    name = "";
                }
                String str2 = name;
                BlsOffer product3 = offerData.getProduct();
                String shortDescription = product3 != null ? product3.getShortDescription() : null;
                if (shortDescription == null) {
                    shortDescription = "";
                }
                String str3 = shortDescription;
                BlsOffer product4 = offerData.getProduct();
                Price price = product4 != null ? product4.getPrice() : null;
                String text = price != null ? price.getText() : null;
                if (text == null) {
                    text = "";
                }
                // The offer's connected flag and the offer itself go into the item; the split
                // below reads isConnected.
                serviceItem = new SubscriptionItem(str, str2, str3, text, offerData.isConnected(), false, offerData);
            }
            if (serviceItem != null) {
                arrayList.add(serviceItem);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        // The partition keeps relative order in both lists: items not connected go to the first
        // list, connected ones to the second.
        for (Object element : arrayList) {
            SubscriptionItem it = (SubscriptionItem) element;
            if (!it.isConnected) {
                arrayList3.add(element);
            } else {
                arrayList4.add(element);
            }
        }
        Pair likeReducedSet = new Pair(arrayList3, arrayList4);
        final List list2 = (List) likeReducedSet.component1();
        final List list3 = (List) likeReducedSet.component2();
        // True only when nothing is available but at least one service is connected. Example: 0
        // available and 2 connected gives true, while 0 and 0 gives false.
        final boolean isAllHidden = list2.isEmpty() && (list3.isEmpty() ^ true);
        DashboardResponse dashboard = this.this$0.getPreferences().getDashboard();
        List notifications = dashboard != null ? dashboard.getNotifications() : null;
        // A missing dashboard or notification list counts as no notifications, so the lookups
        // below find nothing.
        if (notifications == null) {
            notifications = EmptyList.INSTANCE;
        }
        MutableStateFlow state = this.this$0.getState();
        // The services notification is written only when no item is available; otherwise it keeps
        // its previous value.
        if (list2.isEmpty()) {
            AppNotification appNotification = null;
            for (Object element : notifications) {
                AppNotification it2 = (AppNotification) element;
                // Picks the first notification whose id is in SERVICE_EMPTY_KEYS.
                if (CollectionsKt.contains(SubscriptionViewModel.Companion.getSERVICE_EMPTY_KEYS(), it2.getId())) {
                    appNotification = it2;
                    break;
                }
            }
            AppNotification notification = appNotification;
            String notificationText = notification != null ? notification.getText() : null;
            // With no match, the id is null and an empty string is split, so the state still
            // receives a NotificationState instead of staying unchanged.
            Pair<String, String> textPair = SubscriptionViewModel.Companion.splitBoldText(notificationText == null ? "" : notificationText);
            String boldText = textPair.component1();
            String plainText = textPair.component2();
            // Retries until compareAndSet succeeds, so a change another writer makes between the
            // read and the write is reread, not overwritten.
            while (true) {
                Object value = state.getValue();
                OrderViewModel.SubscriptionUiState prevValue = (OrderViewModel.SubscriptionUiState) value;
                // The copy keeps every field from the previous state except the one replaced here.
                if (state.compareAndSet(value, prevValue.copy(prevValue.getServices(), prevValue.isB2B(), prevValue.getLoading(), prevValue.getOrder(), prevValue.getBundles(), prevValue.getShowProgress(), prevValue.getService(), prevValue.getDialog(), prevValue.isLoading(), prevValue.getStatus(), prevValue.getAvailableServices(), prevValue.getConnectedServices(), prevValue.isAllHidden(), new OrderViewModel.SubscriptionUiState.NotificationState(notification != null ? notification.getId() : null, boldText, plainText), prevValue.getConnectedNotification()))) {
                    break;
                }
            }
        }
        // Same pattern for connected services, but with CONNECTED_EMPTY_KEYS, and it writes
        // connectedNotification while leaving servicesNotification as set above. Collecting every
        // match and taking the first gives the same choice as stopping at the first match.
        if (list3.isEmpty()) {
            Collection connectedNotifications = new ArrayList();
            for (Object element : notifications) {
                AppNotification it4 = (AppNotification) element;
                if (CollectionsKt.contains(SubscriptionViewModel.Companion.getCONNECTED_EMPTY_KEYS(), it4.getId())) {
                    connectedNotifications.add(element);
                }
            }
            AppNotification notification2 = (AppNotification) CollectionsKt.firstOrNull((List) connectedNotifications);
            String notificationText = notification2 != null ? notification2.getText() : null;
            Pair<String, String> textPair2 = SubscriptionViewModel.Companion.splitBoldText(notificationText != null ? notificationText : "");
            String boldText = textPair2.component1();
            String plainText = textPair2.component2();
            while (true) {
                Object value = state.getValue();
                OrderViewModel.SubscriptionUiState prevValue = (OrderViewModel.SubscriptionUiState) value;
                if (state.compareAndSet(value, prevValue.copy(prevValue.getServices(), prevValue.isB2B(), prevValue.getLoading(), prevValue.getOrder(), prevValue.getBundles(), prevValue.getShowProgress(), prevValue.getService(), prevValue.getDialog(), prevValue.isLoading(), prevValue.getStatus(), prevValue.getAvailableServices(), prevValue.getConnectedServices(), prevValue.isAllHidden(), prevValue.getServicesNotification(), new OrderViewModel.SubscriptionUiState.NotificationState(notification2 != null ? notification2.getId() : null, boldText, plainText)))) {
                    break;
                }
            }
        }
        // The final update stores the available and connected lists as snapshot state lists
        // together with isAllHidden; the loop returns only once its compareAndSet wins.
        while (true) {
            Object value = state.getValue();
            OrderViewModel.SubscriptionUiState prevValue = (OrderViewModel.SubscriptionUiState) value;
            SnapshotStateList services;
            // Reordering happens only while the current state reports isLoading; otherwise
            // available items keep their partition order.
            if (((OrderViewModel.SubscriptionUiState) FlowKt.asStateFlow(state).getValue()).isLoading()) {
                // Offers whose ids contain TRB or GPACK are moved to the end of the list
                List tarifList = this.this$0.filterOffers("TRB", (ArrayList) list2);
                List gb_packs = this.this$0.filterOffers("GPACK", (ArrayList) list2);
                Collection withoutTariffs = new ArrayList();
                for (Object element : list2) {
                    // Matching is case-sensitive, so a soc with lowercase trb stays in place.
                    // Example: socs A, TRB1, B, GPACK2 leave A and B in this list, followed by the
                    // filterOffers results for TRB and then for GPACK.
                    if (!StringsKt.contains(((SubscriptionItem) element).soc, "TRB", false)) {
                        withoutTariffs.add(element);
                    }
                }
                Collection withoutPacks = new ArrayList();
                for (Object element : withoutTariffs) {
                    if (!StringsKt.contains(((SubscriptionItem) element).soc, "GPACK", false)) {
                        withoutPacks.add(element);
                    }
                }
                // Result order: the remaining items, then the TRB list, then the GPACK list.
                services = SnapshotStateKt.toMutableStateList(SnapshotStateKt.toMutableStateList(CollectionsKt.plus((Collection) CollectionsKt.plus(withoutPacks, (Iterable) tarifList), (Iterable) gb_packs)));
            } else {
                services = SnapshotStateKt.toMutableStateList(list2);
            }
            // Connected items are stored in partition order with no reordering.
            SnapshotStateList connectedServices = SnapshotStateKt.toMutableStateList(list3);
            OrderViewModel.SubscriptionUiState load = prevValue.copy(prevValue.getServices(), prevValue.isB2B(), prevValue.getLoading(), prevValue.getOrder(), prevValue.getBundles(), prevValue.getShowProgress(), prevValue.getService(), prevValue.getDialog(), prevValue.isLoading(), prevValue.getStatus(), services, connectedServices, isAllHidden, prevValue.getServicesNotification(), prevValue.getConnectedNotification());
            if (state.compareAndSet(value, load)) {
                return Unit.INSTANCE;
            }
        }
    }
}

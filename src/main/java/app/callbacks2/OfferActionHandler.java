/*
 * Bundles several small UI callbacks into one no-argument function; the mode decides how the
 * stored callback and data are cast and combined. Three modes pass a value taken from the data to
 * a one-argument callback: a state's current string, an offer, or an element action's URL. Another
 * forwards a MelodyState, another posts an offer id to the services view model, and the rest
 * launch a refresh coroutine on a modal sheet state.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.b2b.description.ServiceDescriptionRefreshCoroutineKt;
import app.popup.ModalSheetState;
import melody.MelodyState;
import ui.offers.ServicesViewModel;

import my.beeline.hub.coredata.models.BlsOffer;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.sdd.Action;
import my.beeline.hub.sdd.Element;
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2;

/**
 * Mode values 0 to 4 pick the action; any other value hides a service description sheet. The
 * two-argument constructor always uses mode 3.
 */
public final class OfferActionHandler implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object callback;
    public final Object data;

    public OfferActionHandler(MelodyState melodyState, kotlin.jvm.functions.Function1 function1) {
        this.mode = 3;
        this.data = melodyState;
        this.callback = function1;
    }

    /**
     * The mode is the middle argument and must match the runtime types of obj and obj2. invoke
     * casts them without checks, so a mismatch throws ClassCastException.
     */
    public OfferActionHandler(Object obj, int i, Object obj2) {
        this.mode = i;
        this.callback = obj;
        this.data = obj2;
    }

    @Override
    public final Object invoke() {
        String str = null;
        Object obj = this.callback;
        Object obj2 = this.data;
        switch (this.mode) {
            case 0:
                String text = (String) ((androidx.compose.runtime.MutableState<String>) obj2).getValue();
                ((kotlin.jvm.functions.Function1) obj).invoke(text);
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function1) obj).invoke((OfferData) obj2);
                return Unit.INSTANCE;
            case 2:
                Action action = ((Element) obj2).getAction();
                if (action != null) {
                    // An element without an action gives a null URL, and the callback still
                    // receives it.
                    str = action.getUrl();
                }
                ((kotlin.jvm.functions.Function1) obj).invoke(str);
                return Unit.INSTANCE;
            case 3:
                MelodyState melodyState = MelodyState.Loading;
                MelodyState state = (MelodyState) obj2;
                // Loading is filtered out, so the callback is only called with non-Loading states.
                if (state != melodyState) {
                    ((kotlin.jvm.functions.Function1) obj).invoke(state);
                }
                return Unit.INSTANCE;
            case 4:
                PricePlanDetailsFragment2.Companion companion = PricePlanDetailsFragment2.Companion;
                ServicesViewModel servicesViewModel = ((PricePlanDetailsFragment2) obj).getServicesViewModel();
                OfferData offer = (OfferData) obj2;
                BlsOffer product = offer.getProduct();
                // The product id takes priority, and the offer's own id is the fallback. Example:
                // a product whose id is null, on an offer with id "A", posts "A".
                String str2 = product == null ? null : product.getId();
                if (str2 == null) {
                    str2 = offer.getOfferId();
                }
                // When neither id exists, nothing is posted to offerIdLiveData.
                if (str2 != null) {
                    servicesViewModel.offerIdLiveData.postValue(str2);
                } else {
                    servicesViewModel.getClass();
                }
                return Unit.INSTANCE;
            default:
                ModalSheetState sheetState = (ModalSheetState) obj2;
                // The refresh runs in the given scope with an empty added context and the default
                // start mode.
                BuildersKt.launch((CoroutineScope) obj, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceDescriptionRefreshCoroutineKt.refreshServiceDescription(sheetState, continuation));
                return Unit.INSTANCE;
        }
    }
}

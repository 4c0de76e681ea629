/*
 * View model holding an offer grouper, a mutable offer id and live data for grouped offers; the
 * live data starts with no value set.
 */
package app.onetime;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.data.models.bls.OfferDataGroup;

import app.services.OneTimeOfferGrouper;

import my.beeline.hub.ui.common.base.BaseViewModel;

public final class OneTimeServiceViewModel extends BaseViewModel {
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public String offerId;
    public final OneTimeOfferGrouper offerGrouper;
    public final MutableLiveData<List<OfferDataGroup>> offerGroups;

    public OneTimeServiceViewModel(OneTimeOfferGrouper oneTimeOfferGrouper) {
        offerGrouper = oneTimeOfferGrouper;
        offerGroups = new MutableLiveData<>();
    }
}

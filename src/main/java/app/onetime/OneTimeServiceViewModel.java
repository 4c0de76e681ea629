package app.onetime;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.data.models.bls.OfferDataGroup;

import app.services.OneTimeOfferGrouper;

import app.lifecycle3.BaseViewModel3;

/**
 * offerId stays null until it is set from outside; offerGroups starts with no value.
 */
public final class OneTimeServiceViewModel extends BaseViewModel3 {
    public String offerId;
    public final OneTimeOfferGrouper offerGrouper;
    public final MutableLiveData<List<OfferDataGroup>> offerGroups;

    public OneTimeServiceViewModel(OneTimeOfferGrouper oneTimeOfferGrouper) {
        offerGrouper = oneTimeOfferGrouper;
        offerGroups = new MutableLiveData<>();
    }
}

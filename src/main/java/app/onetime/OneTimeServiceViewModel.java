package app.onetime;

import androidx.lifecycle.P_2;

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
    public final P_2<List<OfferDataGroup>> offerGroups;

    public OneTimeServiceViewModel(OneTimeOfferGrouper oneTimeOfferGrouper) {
        offerGrouper = oneTimeOfferGrouper;
        offerGroups = new P_2<>();
    }
}

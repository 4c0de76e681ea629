package app.detailing.offers;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.data.preferences.Preferences;

import app.lifecycle3.BaseViewModel3;

/**
 * OffersFragment obtains this view model through a Lazy, so it exists only once first accessed.
 */
public final class OfferViewModel extends BaseViewModel3 {

    public final Preferences preferences;

    public final MutableLiveData<List<OfferData>> offers = new MutableLiveData<>();

    public OfferViewModel(Preferences preferences) {
        this.preferences = preferences;
    }
}

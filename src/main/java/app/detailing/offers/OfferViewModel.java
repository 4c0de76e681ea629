/*
 * View model exposing an offers LiveData list and the injected Preferences. It has no loading
 * logic of its own, so offers stays unset until something outside posts a value.
 */
package app.detailing.offers;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.data.preferences.Preferences;

import my.beeline.hub.ui.common.base.BaseViewModel;

public final class OfferViewModel extends BaseViewModel {

    public final Preferences preferences;

    public final MutableLiveData<List<OfferData>> offers = new MutableLiveData<>();

    public OfferViewModel(Preferences preferences) {
        this.preferences = preferences;
    }
}

package app.favorites;

import app.di.modules.Resources2;

import androidx.lifecycle.O_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.l0_2;

import my.beeline.hub.utils.Event;

import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;

import app.config3.OdpSettings;

import app.lifecycle3.BaseViewModel2;

/**
 * ViewModel of the dorteDor favorites flow.
 */
public final class FavoritesViewModel extends BaseViewModel2 {

    /**
     * Posting a service event here triggers a repository lookup that feeds favorites.
     */
    public final MutableLiveData<Event<FavoriteServiceModel>> favoritesInput;

    /**
     * Mutable and not set here; it stays null until assigned elsewhere.
     */
    public FavoriteServiceModel selectedService;

    /** Derived from favoritesInput using the repository. */
    public final O_2 favorites;

    public FavoritesViewModel(DorteDorRepository repository, Preferences preferences, OdpSettings odpSettings) {
        super(preferences, odpSettings);
        this.favoritesInput = new MutableLiveData<>();
        this.favorites = l0_2.a(this.favoritesInput, new Resources2(1, repository));
    }
}

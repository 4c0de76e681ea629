package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.utils.Event;

import my.beeline.hub.data.models.custom.Resource;
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse;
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
    public final LiveData favorites;

    public FavoritesViewModel(DorteDorRepository repository, Preferences preferences, OdpSettings odpSettings) {
        super(preferences, odpSettings);
        this.favoritesInput = new MutableLiveData<>();
        // Each posted service starts a rename call and drops the previous one's source: a model
        // with no id gives no source, and a null name is sent as an empty string.
        this.favorites = Transformations.switchMap(this.favoritesInput, (Function1<Event<FavoriteServiceModel>, LiveData<Resource<ElroVexResponse>>>) event -> {
            FavoriteServiceModel service = event.peekContent();
            Long id = service.getId();
            if (id == null) {
                return null;
            }
            String name = service.getName();
            return repository.renameFavoriteService(id, name == null ? "" : name);
        });
    }
}

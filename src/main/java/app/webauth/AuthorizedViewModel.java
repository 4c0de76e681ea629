package app.webauth;

import androidx.lifecycle.O_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.l0_2;

import app.auth6.DeeplinkFormatter;
import app.dispatch.DispatchFunction;
import app.endpoint.Environment2;
import app.environment.Storage;
import app.lifecycle3.BaseViewModel3;
import my.beeline.hub.utils.Event;
import app.pin.create.ScreenProvider;

import Lg.p_2;

import network4.Router;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.auth.AuthRepository;

import java.util.ArrayList;

public final class AuthorizedViewModel extends BaseViewModel3 {
    public final Router userSession;
    public final DeeplinkFormatter contactsRepository;
    public final AuthRepository authRepository;
    public final Storage featureFlags;
    public final Preferences preferences;
    public final P_2<Event<String>> errorLiveData;
    public final P_2<Boolean> loadingLiveData;
    public final ScreenProvider resultFactory;
    public final P_2<String> inputLiveData;
    public final O_2 mappedTextLive;
    public ArrayList items;

    public AuthorizedViewModel(Router userSession, DeeplinkFormatter contactsRepository, AuthRepository authRepository, Storage featureFlags, Preferences preferences, ScreenProvider resultFactory) {
        this.userSession = userSession;
        this.contactsRepository = contactsRepository;
        this.authRepository = authRepository;
        this.featureFlags = featureFlags;
        this.preferences = preferences;
        this.resultFactory = resultFactory;
        this.errorLiveData = new P_2<>();
        this.loadingLiveData = new P_2<>();
        this.inputLiveData = new P_2<>();
        // mappedTextLive derives from inputLiveData and updates only while it is observed.
        this.mappedTextLive = l0_2.a(this.inputLiveData, new DispatchFunction(3, this));
        // Starts empty and is replaced rather than final, so reassignment is allowed.
        this.items = new ArrayList();
    }

    /**
     * Checks whether the text contains the main-site environment value; the false argument selects
     * case-sensitive matching.
     */
    public final boolean containsKeyword(String text) {
        return p_2.H(text, this.featureFlags.get(Environment2.MainSiteEnvironment.instance), false);
    }
}

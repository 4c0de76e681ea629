/*
 * Keeps error, loading and input LiveData for an authorized flow and feeds each new input string
 * into authRepository.getUserType through a switchMap. It also checks text case-sensitively
 * against a value loaded from featureFlags for MainSiteEnvironment.instance. items starts as an
 * empty list.
 */
package app.webauth;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.deeplink.DeeplinkHolder;
import app.endpoint.Environment2;
import app.environment.Storage;
import my.beeline.hub.ui.common.base.BaseViewModel;
import my.beeline.hub.utils.Event;
import app.pin.create.ScreenProvider;


import navigation4.Router;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.auth.AuthRepository;

import java.util.ArrayList;

public final class AuthorizedViewModel extends BaseViewModel {
    public final Router userSession;
    public final DeeplinkHolder contactsRepository;
    public final AuthRepository authRepository;
    public final Storage featureFlags;
    public final Preferences preferences;
    public final MutableLiveData<Event<String>> errorLiveData;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final ScreenProvider resultFactory;
    public final MutableLiveData<String> inputLiveData;
    public final MediatorLiveData mappedTextLive;
    public ArrayList<String> items;

    public AuthorizedViewModel(Router userSession, DeeplinkHolder contactsRepository, AuthRepository authRepository, Storage featureFlags, Preferences preferences, ScreenProvider resultFactory) {
        this.userSession = userSession;
        this.contactsRepository = contactsRepository;
        this.authRepository = authRepository;
        this.featureFlags = featureFlags;
        this.preferences = preferences;
        this.resultFactory = resultFactory;
        this.errorLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        // Assigned before the switchMap below uses it as the source; swapping the lines would pass
        // null.
        this.inputLiveData = new MutableLiveData<>();
        // Each new input value replaces the previous getUserType LiveData as the source, and the
        // lambda reads this.authRepository only when input arrives while the result is observed.
        // The cast relies on switchMap returning a MediatorLiveData.
        this.mappedTextLive = (MediatorLiveData) Transformations.switchMap(this.inputLiveData, (kotlin.jvm.functions.Function1<String, androidx.lifecycle.LiveData<Object>>) input -> (androidx.lifecycle.LiveData) this.authRepository.getUserType(input));
        this.items = new ArrayList<>();
    }

    public final boolean containsKeyword(String text) {
        // Case-sensitive because ignoreCase is false: with a loaded value of abc, the text xabcx
        // returns true but XABCX returns false.
        return kotlin.text.StringsKt.contains(text, this.featureFlags.load(Environment2.MainSiteEnvironment.instance), false);
    }
}

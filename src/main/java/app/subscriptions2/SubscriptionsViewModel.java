/*
 * A view model for the subscriptions screen. It keeps the repository along with the phone number
 * and sub-account taken from preferences at construction. It exposes a trigger LiveData, a derived
 * value chained from it, and a list of telco actions.
 */
package app.subscriptions2;

import app.di.modules.ErrorObserverFunction;

import app.callbacks3.FunctionAdapter;

import transforms.TransformFunction;

import androidx.lifecycle.O_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.l0_2;

import kotlin.Unit;

import java.util.List;

import my.beeline.hub.ui.common.base.BaseViewModel;

import my.beeline.hub.coredata.models.TelcoAction;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository;

public final class SubscriptionsViewModel extends BaseViewModel {

    public final SubscriptionsRepository repository;
    public final String phoneNumber;
    public final String subAccount;

    /**
     * Holds no data (Unit); a value posted here acts only as the trigger for combinedState.
     */
    public final MutableLiveData<Unit> state = new MutableLiveData<>();

    // Three chained transformations of the state
    public final O_2 combinedState = l0_2.a(l0_2.a(l0_2.a(state, new FunctionAdapter(3, this)), new TransformFunction(3, this)), new ErrorObserverFunction(5, this));

    public final MutableLiveData<List<TelcoAction>> telcoActions = new MutableLiveData<>();

    public SubscriptionsViewModel(SubscriptionsRepository repository, Preferences preferences) {
        this.repository = repository;
        // Both values are read only once, so a later change in preferences does not reach this
        // instance.
        this.phoneNumber = preferences.getPhoneNumber();
        this.subAccount = preferences.getSubAccount();
    }
}

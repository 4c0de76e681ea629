/*
 * Exposes a query input and a result stream: values set on queryData are mapped through a
 * SettingsLambda built from the repository, preferences, the value 1 and this view model, and
 * resultData mirrors the LiveData produced for the latest query.
 */
package app.account2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.ui.common.base.BaseViewModel;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.account.AccountRepository;

import settings.content.SettingsLambda;

public final class AccountViewModel extends BaseViewModel {

    public final MutableLiveData<String> queryData;
    public final LiveData resultData;
    public String query;

    public AccountViewModel(AccountRepository accountRepository, Preferences preferences) {
        this.queryData = new MutableLiveData<>();
        // switchMap calls the function again for each new query and drops the previous source, so
        // results from an older query stop reaching resultData.
        this.resultData = Transformations.switchMap(
                this.queryData,
                (Function1) new SettingsLambda(accountRepository, preferences, 1, this));
    }
}

/*
 * Adapts four repository callbacks to one Function1 and picks the one to run by the kind fixed at
 * construction, passing it the bound MutableLiveData and the call's argument.
 */
package app.repository.bridge;

import app.disposables.DataState;
import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl;

import kotlin.jvm.functions.Function1;

import network.ResponsePayload;

public final class RepositoryFunction implements Function1  {
    public final int kind;
    public final MutableLiveData scope;

    public RepositoryFunction(MutableLiveData scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke( Object obj) {
        // Kind 0 and 1 and the default branch cast the argument to DataState, while kind 2 casts
        // it to ResponsePayload. Any value other than 0, 1 or 2, including negatives, reaches the
        // history PDF receipt handler.
        switch (kind) {
            case 0:
                return SettingsRepositoryImpl.getSettingsLoading(scope, (DataState) obj);
            case 1:
                return DorteDorRepositoryImpl.renameFavoriteServiceLoading(scope, (DataState) obj);
            case 2:
                return DorteDorRepositoryImpl.getFavoriteServiceArgumentsSuccess(scope, (ResponsePayload) obj);
            default:
                return DorteDorRepositoryImpl.getHistoryDetailsPdfReceiptLoading(scope, (DataState) obj);
        }
    }
}

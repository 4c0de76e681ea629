/*
 * Dispatches one input against the captured live data: variant 0 treats it as the service history
 * List for DorteDorRepositoryImpl, while other variants pass a DataState to the account
 * repository's delete-account loading mapper.
 */
package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class DorteDorListMapper implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;

    public DorteDorListMapper(MutableLiveData p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getServiceHistorySuccess(this.liveData, (List) obj);
            // The two branches call into different repositories but share the same live data
            // field.
            default:
                return AccountRepositoryImpl.mapDeleteAccountLoading(this.liveData, (DataState) obj);
        }
    }
}

package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.P_2;

import java.util.List;

import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;

import state.DataState;

import app.di.function.l_2;

/**
 * Variant 0 expects a List of service history; any other variant expects a DataState.
 */
public final class DorteDorListMapper implements l_2 {

    public final int variant;
    public final P_2 liveData;

    public DorteDorListMapper(P_2 p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getServiceHistorySuccess(this.liveData, (List) obj);
            default:
                // Unlike variant 0, this routes to the account repository, not the payment one.
                return AccountRepositoryImpl.mapDeleteAccountLoading(this.liveData, (DataState) obj);
        }
    }
}

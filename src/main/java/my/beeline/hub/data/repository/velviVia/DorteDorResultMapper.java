package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.P_2;

import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;

import state.DataState;

import app.di.function.l_2;

import vF.E_2;

/**
 * Callback bound to a live data; variant 0 and the default expect a DataState, variant 1 expects
 * an E_2.
 */
public final class DorteDorResultMapper implements l_2 {

    public final int variant;
    public final P_2 liveData;

    public DorteDorResultMapper(P_2 p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getOnayInfoLoading(this.liveData, (DataState) obj);
            case 1:
                return DorteDorRepositoryImpl.confirmPaymentSuccess(this.liveData, (E_2) obj);
            default:
                // Any variant other than 0 or 1 lands here, including negative values.
                return AccountRepositoryImpl.mapLinkAccountLoading(this.liveData, (DataState) obj);
        }
    }
}

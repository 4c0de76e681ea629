package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

/**
 * Callback bound to a live data; variant 0 and the default expect a DataState, variant 1 expects
 * an ResponseBody.
 */
public final class DorteDorResultMapper implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;

    public DorteDorResultMapper(MutableLiveData p_2, int i2) {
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
                return DorteDorRepositoryImpl.confirmPaymentSuccess(this.liveData, (ResponseBody) obj);
            default:
                // Any variant other than 0 or 1 lands here, including negative values.
                return AccountRepositoryImpl.mapLinkAccountLoading(this.liveData, (DataState) obj);
        }
    }
}

/*
 * Routes a DataState into one of two loading handlers that write to the captured live data:
 * variant 0 goes to the DorteDor transport-payment loading handler, and every other variant goes
 * to the auth loading mapper.
 */
package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class DorteDorAccountMapper implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;

    public DorteDorAccountMapper(MutableLiveData p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.payOnayTransportLoading(this.liveData, (DataState) obj);
            // Any value other than 0, including negatives, lands here, so variant 1 and variant 7
            // both map auth loading.
            default:
                return AuthRepositoryImpl.mapAuthLoading(this.liveData, (DataState) obj);
        }
    }
}

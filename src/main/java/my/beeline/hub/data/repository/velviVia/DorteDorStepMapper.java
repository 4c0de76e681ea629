package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

/**
 * Variant 0 expects a DataState; any other variant expects an ResponseBody.
 */
public final class DorteDorStepMapper implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;

    public DorteDorStepMapper(MutableLiveData p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.deleteFavoriteServiceLoading(this.liveData, (DataState) obj);
            default:
                return DorteDorRepositoryImpl.getCodeFieldsSuccess(this.liveData, (ResponseBody) obj);
        }
    }
}

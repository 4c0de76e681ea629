package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.P_2;

import state.DataState;

import app.di.function.l_2;

import vF.E_2;

/**
 * Variant 0 expects a DataState; any other variant expects an E_2.
 */
public final class DorteDorStepMapper implements l_2 {

    public final int variant;
    public final P_2 liveData;

    public DorteDorStepMapper(P_2 p_2, int i2) {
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
                return DorteDorRepositoryImpl.getCodeFieldsSuccess(this.liveData, (E_2) obj);
        }
    }
}

package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.P_2;

import java.util.List;

import state.DataState;

import app.di.function.l_2;

/**
 * Variant 0 expects a List of categories; any other variant expects a DataState.
 */
public final class DorteDorListLoader implements l_2 {

    public final int variant;
    public final P_2 liveData;

    public DorteDorListLoader(P_2 p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getCategoriesSuccess(this.liveData, (List) obj);
            default:
                return DorteDorRepositoryImpl.getServicesByIdLoading(this.liveData, (DataState) obj);
        }
    }
}

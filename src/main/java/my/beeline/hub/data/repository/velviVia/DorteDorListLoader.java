/*
 * Dispatches one input to a DorteDorRepositoryImpl callback on the captured live data; the
 * expected input type depends on the variant: a List for variant 0 and a DataState otherwise.
 */
package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class DorteDorListLoader implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;

    public DorteDorListLoader(MutableLiveData p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getCategoriesSuccess(this.liveData, (List) obj);
            // Callers must pass a DataState here; a List given to a nonzero variant fails the
            // cast.
            default:
                return DorteDorRepositoryImpl.getServicesByIdLoading(this.liveData, (DataState) obj);
        }
    }
}

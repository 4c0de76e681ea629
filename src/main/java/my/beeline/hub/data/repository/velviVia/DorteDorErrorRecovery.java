/*
 * Forwards a Throwable, with the captured live data and repository, to one of two
 * DorteDorRepositoryImpl error callbacks picked by the variant fixed at construction; the
 * callback's return value is returned as is.
 */
package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

public final class DorteDorErrorRecovery implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;
    public final DorteDorRepositoryImpl repository;

    public DorteDorErrorRecovery(MutableLiveData p_2, DorteDorRepositoryImpl dorteDorRepositoryImpl, int i2) {
        this.variant = i2;
        this.liveData = p_2;
        this.repository = dorteDorRepositoryImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getTransportTicketPdfError(this.liveData, this.repository, (Throwable) obj);
            // Every variant other than 0 selects the code-fields error path, so a new case must be
            // added above this default to route elsewhere.
            default:
                return DorteDorRepositoryImpl.getCodeFieldsError(this.liveData, this.repository, (Throwable) obj);
        }
    }
}

package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.P_2;

import app.di.function.l_2;

/**
 * Error callback bound to a live data and repository; variant 0 handles receipt PDF errors, any
 * other value handles card transfer errors.
 */
public final class DorteDorErrorHandler implements l_2 {

    public final int variant;
    public final P_2 liveData;
    public final DorteDorRepositoryImpl repository;

    public DorteDorErrorHandler(P_2 p_2, DorteDorRepositoryImpl dorteDorRepositoryImpl, int i2) {
        this.variant = i2;
        this.liveData = p_2;
        this.repository = dorteDorRepositoryImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                // The argument is cast to Throwable, so passing anything else throws
                // ClassCastException.
                return DorteDorRepositoryImpl.getHistoryDetailsPdfReceiptError(this.liveData, this.repository, (Throwable) obj);
            default:
                return DorteDorRepositoryImpl.transferToCardError(this.liveData, this.repository, (Throwable) obj);
        }
    }
}

package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.P_2;

import app.di.function.l_2;

/**
 * Error callback; variant 0 handles transport ticket PDF errors, every other value handles code
 * field errors.
 */
public final class DorteDorErrorRecovery implements l_2 {

    public final int variant;
    public final P_2 liveData;
    public final DorteDorRepositoryImpl repository;

    public DorteDorErrorRecovery(P_2 p_2, DorteDorRepositoryImpl dorteDorRepositoryImpl, int i2) {
        this.variant = i2;
        this.liveData = p_2;
        this.repository = dorteDorRepositoryImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                // The argument must be a Throwable or the cast fails.
                return DorteDorRepositoryImpl.getTransportTicketPdfError(this.liveData, this.repository, (Throwable) obj);
            default:
                return DorteDorRepositoryImpl.getCodeFieldsError(this.liveData, this.repository, (Throwable) obj);
        }
    }
}

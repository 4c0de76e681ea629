/*
 * Answers the feature availability check by handing itself and the caller's continuation to
 * featureIsAvailable; the SimplyFeatureApi it is built with is kept in a public field.
 */
package app.simply.card;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;

public final class SimplyFeatureRepositoryImpl implements FeatureAvailabilityUseCase {
    
    public final SimplyFeatureApi dataSource;
    
    public SimplyFeatureRepositoryImpl(final SimplyFeatureApi dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final Object execute(final Continuation<? super ApiResult<FeatureResponse>> continuation) {
        // Runs featureIsAvailable for this repository on the IO dispatcher.
        return FeatureIsAvailableContinuationKt.featureIsAvailable(this, continuation);
    }
}

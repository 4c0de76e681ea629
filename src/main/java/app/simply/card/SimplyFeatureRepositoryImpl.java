package app.simply.card;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class SimplyFeatureRepositoryImpl implements FeatureAvailabilityUseCase {
    
    public final SimplyFeatureApi dataSource;
    
    public SimplyFeatureRepositoryImpl(final SimplyFeatureApi dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final Object collectState(final StateKey featureType) {
        DefaultScheduler dispatcher = Dispatchers.getDefault();
        // Runs a new FeatureIsAvailableContinuation bound to this repository, with featureType as
        // its argument.
        return BuildersKt.withContext(DefaultIoScheduler.INSTANCE, new FeatureIsAvailableContinuation(this, null), featureType);
    }
}

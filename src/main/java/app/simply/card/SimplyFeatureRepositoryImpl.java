package app.simply.card;

import Tg.N_2;

public final class SimplyFeatureRepositoryImpl implements FeatureAvailabilityUseCase {
    
    public final SimplyFeatureApi dataSource;
    
    public SimplyFeatureRepositoryImpl(final SimplyFeatureApi dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final Object collectState(final StateKey featureType) {
        ch.c_2 dispatcher = N_2.a;
        // Runs a new FeatureIsAvailableContinuation bound to this repository, with featureType as
        // its argument.
        return Tg.e_2.f(ch.b_2.c, new FeatureIsAvailableContinuation(this, null), featureType);
    }
}

package app.player;

import Tg.N_2;
import Tg.y0_2;
import android.content.Context;

import app.domain.repository.TrackRepository;

import app.domain.settings.ProfileManager;

import app.analytics3.AnalyticsTracker;

import controls.ApplicationFeature;

/**
 * Stores the repository and tracker, then builds its job and initial values at construction.
 */
public final class ApplicationInitializer implements ApplicationFeature {
    public final TrackRepository repository;
    public final AnalyticsTracker preferences;

    public ApplicationInitializer(Context context, AnalyticsTracker preferences, ProfileManager settings, TrackRepository repository) {
        this.repository = repository;
        this.preferences = preferences;
        y0_2 job = JI.a_2.e();
        ch.c_2 scheduler = N_2.a;
        // The job is combined with another context element before the scope is built from it.
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kf.f_2.a_2.a_3.c(job, ch.b_2.c));
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(hf.x_2.a);
        // Initial values are zero, false and a pair of zeros.
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0.0F);
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new gf.k_2<>(0, 0));
    }
}

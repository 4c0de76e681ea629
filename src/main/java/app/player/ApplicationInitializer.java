/*
 * ApplicationFeature implementation that keeps a TrackRepository and an AnalyticsTracker in public
 * final fields. Its constructor also creates a supervisor-backed coroutine scope on the IO
 * dispatcher. It also creates four MutableStateFlows, seeded with an empty map, 0.0F, false and
 * the pair (0, 0).
 */
package app.player;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import android.content.Context;

import app.domain.repository.TrackRepository;

import app.domain.settings.ProfileManager;

import app.analytics3.AnalyticsTracker;

import controls.ApplicationFeature;

public final class ApplicationInitializer implements ApplicationFeature {
    public final TrackRepository repository;
    public final AnalyticsTracker preferences;

    public ApplicationInitializer(Context context, AnalyticsTracker preferences, ProfileManager settings, TrackRepository repository) {
        this.repository = repository;
        this.preferences = preferences;
        // A SupervisorJob with a null parent starts its own hierarchy, and the failure of one
        // child does not cancel the others.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0.0F);
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new Pair<>(0, 0));
    }
}

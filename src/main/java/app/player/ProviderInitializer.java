/*
 * ProviderService implementation that holds an AnalyticsTracker and a TrackRepository. Its
 * constructor also creates a MutableSharedFlow with no replay, no extra buffer and SUSPEND on
 * overflow.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;

import app.domain.repository.TrackRepository;
import app.analytics3.AnalyticsTracker;

import providers.ProviderService;

/**
 * Turns off the UnsafeOptInUsageError lint check for the whole class.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class ProviderInitializer implements ProviderService {
    public final AnalyticsTracker preferences;
    public final TrackRepository repository;

    public ProviderInitializer(Context context, AnalyticsTracker preferences, app.domain.settings.ProfileManager settings, TrackRepository repository) {
        this.preferences = preferences;
        this.repository = repository;
        kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}

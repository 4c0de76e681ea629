/*
 * DependencyFeature implementation built from ten player collaborators. It keeps the QueueHolder,
 * PlayerCallbacks, ScopeSource and MediaPlayerControls as public final fields. The constructor
 * also reads the default dispatcher and creates a coroutine scope on Dispatchers.Main.immediate.
 */
package app.player;

import app.domain.api.QueueHolder;

import app.domain.mapper.AlbumMapper;
import app.domain.mapper.ArtistMapper;
import app.hitter.PlaylistMapper;
import app.navigation4.EventEmitter;
import app.media2.MediaPlayerControls;
import app.domain.settings.PlayerStateFlows;
import app.domain.settings.ProfileManager;
import app.player.callbacks.PlayerCallbacks;
import subscriber.source.ScopeSource;

import controls.DependencyFeature;

public final class DependencyInitializer implements DependencyFeature {
    public final QueueHolder holder;
    public final PlayerCallbacks store;
    public final ScopeSource scopeProvider;
    public final MediaPlayerControls dispatcher;

    public DependencyInitializer(PlayerStateFlows flows, PlaylistMapper playlistMapper, AlbumMapper albumMapper,
                                     EventEmitter eventEmitter, QueueHolder holder, PlayerCallbacks store,
                                     ProfileManager profileManager, ArtistMapper artistMapper,
                                     ScopeSource scopeProvider, MediaPlayerControls dispatcher) {
        this.holder = holder;
        this.store = store;
        this.scopeProvider = scopeProvider;
        this.dispatcher = dispatcher;

        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Main.immediate runs work at once when the caller is already on the main thread instead
        // of posting it, and it needs a main dispatcher to exist on the platform, as it does on
        // Android.
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().getImmediate());
    }
}

/*
 * StateLoader that holds a DislikeRepository, a TrackRepository and a SessionMapper. loadState
 * passes this instance to a PayByBalanceCallback, through which those fields can be reached.
 */
package app.player;

import app.domain.mapper.SessionMapper;
import app.domain.repository.TrackRepository;
import dislike.DislikeRepository;
import kotlin.coroutines.Continuation;
import network.StateLoader;

public final class PlaybackStateSource implements StateLoader {
    public final DislikeRepository configStore;
    public final SessionMapper session;
    public final TrackRepository repository;

    public PlaybackStateSource(DislikeRepository configStore, TrackRepository repository, SessionMapper session) {
        this.configStore = configStore;
        this.repository = repository;
        this.session = session;
    }

    /**
     * Wraps this source and the key in a PayByBalanceCallback and returns whatever Tg.z_2.c yields
     * for it and the continuation.
     */
    @Override
    public final Object loadState(String str, Continuation continuation) {
        return Tg.z_2.c(new PayByBalanceCallback(this, str, null), continuation);
    }
}

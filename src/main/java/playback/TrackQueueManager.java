/*
 * Contract for a playback queue of radio stations. Observers read the queue and a state string as
 * StateFlows, while the insert and reload operations are suspend calls taking a Continuation.
 */
package playback;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.model2.RadioStation;

public interface TrackQueueManager {

    StateFlow<List<RadioStation>> observeQueue();

    StateFlow<String> observeState();

    Object insertTrack(String id, long position, PlaybackPhase playbackPhase, boolean flag, Continuation continuation);

    void clearQueue();

    Object reloadQueue(boolean force, Continuation continuation);

    void setCurrentSource(String source);
}

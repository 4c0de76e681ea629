/*
 * Contract for a media player that listens to Player events, opens or queues named track lists,
 * pauses or stops, and exposes current, previous and next track and the queue as StateFlows.
 */
package app.media2;

import app.media.MediaType;
import java.util.ArrayList;
import kotlinx.coroutines.flow.StateFlow;
import androidx.media3.common.Player;

public interface MediaPlayerControls extends Player.Listener {

    void openPlaylist(final String name, final ArrayList listToPlay);

    void queueTracks(final String name, final ArrayList listOfTracks);

    void pause();

    void stopPlayback();

    StateFlow getCurrentTrack();

    StateFlow<MediaType> getTrackQueue();

    StateFlow getPreviousTrack();

    StateFlow getNextTrack();
}

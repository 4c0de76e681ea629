/*
 * Notified when a playlist is loaded from a named source, or when it is cleared.
 */
package app.domain.api;

import attributes.ProfileAttribute;
import java.util.List;

public interface PlaylistCallback {
    void onPlaylistLoaded(String source, List<? extends ProfileAttribute> tracks);
    void onPlaylistCleared();
}

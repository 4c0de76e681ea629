/*
 * Exposes a string key together with a root Playback object.
 */
package app.featureflags;

import player.api.Playback;

public interface KeyedItem {
    String getKey();

    Playback getRoot();
}

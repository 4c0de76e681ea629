/*
 * Reports playback callbacks to HitterAnalytics. Each listener method builds a fresh parameter map
 * from the PlayAnalyticsParams with toParams and tracks it under a fixed event name. The three
 * callbacks differ only in that name: onPlaybackStarted uses "play_30sec", onPlaybackStopped uses
 * "play_start" and onError uses "play_full". The class keeps no state, so the shared INSTANCE can
 * be used from any caller.
 */
package app.analytics7;

import analytics5.HitterAnalytics;
import app.domain.api.PlayerListener;
import app.model2.PlayAnalyticsParams;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaybackEvents implements PlayerListener {
    public static final PlaybackEvents INSTANCE = new PlaybackEvents();

    /**
     * Builds an insertion-ordered map in a fixed key order, album first and from last. A null
     * field is left out rather than stored as null, so a track with only a name and id yields just
     * track_name and track_id.
     */
    public static LinkedHashMap<String, Object> toParams(app.model2.PlayAnalyticsParams c) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();

        String album = c.getAlbum();
        if (album != null) linkedHashMap.put("album_name", album);

        String artist = c.getArtist();
        if (artist != null) linkedHashMap.put("artist_name", artist);

        String track = c.getTrack();
        if (track != null) linkedHashMap.put("track_name", track);

        String compilation = c.getCompilation();
        if (compilation != null) linkedHashMap.put("compilation_name", compilation);

        String playlist = c.getPlaylist();
        if (playlist != null) linkedHashMap.put("playlist_name", playlist);

        String id = c.getTrackId();
        if (id != null) linkedHashMap.put("track_id", id);

        String ref = c.getPlayedFrom();
        if (ref != null) linkedHashMap.put("from", ref);

        // Additional params are merged last and overwrite same-named keys. For example, an extra
        // "from" entry replaces the getPlayedFrom value. A null map adds nothing.
        Map<String, Object> extra = c.getAdditionalParams();
        if (extra != null) linkedHashMap.putAll(extra);

        return linkedHashMap;
    }

    @Override
    public final void onPlaybackStarted(final app.model2.PlayAnalyticsParams c) {
        // A new map is built for every event, so no map is reused across track calls.
        final LinkedHashMap params = toParams(c);
        HitterAnalytics.INSTANCE.track("play_30sec", params);
    }

    @Override
    public final void onPlaybackStopped(final app.model2.PlayAnalyticsParams c) {
        final LinkedHashMap params = toParams(c);
        HitterAnalytics.INSTANCE.track("play_start", params);
    }

    @Override
    public final void onError(final app.model2.PlayAnalyticsParams c) {
        final LinkedHashMap params = toParams(c);
        HitterAnalytics.INSTANCE.track("play_full", params);
    }
}

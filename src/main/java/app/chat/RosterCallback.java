package app.chat;

import com.zalderio.flycommons.ResultCallback;

import java.util.HashMap;

/**
 * Keeps the map and listener for the friends-list reply.
 */
public final class RosterCallback {
    public final ResultCallback callback;
    public final HashMap<String, Object> map;

    public RosterCallback(HashMap map, ResultCallback callback) {
        this.map = map;
        this.callback = callback;
    }
}

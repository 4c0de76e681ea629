package app.chat;

import callback.ResultListener;

import java.util.HashMap;

/**
 * Keeps the map and listener for the friends-list reply.
 */
public final class RosterCallback {
    public final ResultListener callback;
    public final HashMap<String, Object> map;

    public RosterCallback(HashMap map, ResultListener callback) {
        this.map = map;
        this.callback = callback;
    }
}

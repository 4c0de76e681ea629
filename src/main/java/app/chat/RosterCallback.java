package app.chat;

import com.zalderio.flycommons.ResultCallback;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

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

    // The roster request failed: the failure path runs on the main dispatcher, as the group list's does.
    public final void onFailure(String message) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new RosterFailureCoroutine(this.map, message, this.callback, null));
    }
}

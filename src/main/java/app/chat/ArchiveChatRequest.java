/*
 * Holds the inputs of one archive request: the Recent chat, the ResultCallback to answer, and an
 * extras map, each set once in the constructor.
 */
package app.chat;

import com.zalderio.flycommons.ResultCallback;
import com.talvotra.model.Recent;

import java.util.HashMap;

public final class ArchiveChatRequest {
    public final ResultCallback listener;
    public final Recent recent;
    public final HashMap<String, Object> extras;

    public ArchiveChatRequest(Recent recent, ResultCallback listener, HashMap extras) {
        this.recent = recent;
        this.listener = listener;
        this.extras = extras;
    }
}

/*
 * Response listener for a group stanza request that forwards both outcomes into coroutines on the
 * immediate main dispatcher. It carries the params map, the group JID and the AnalysisScheduler
 * captured by the caller. On success it passes the map and the scheduler on. On failure it first
 * records the error message in the map.
 */
package app.chat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.crashreport.AnalysisScheduler;

import com.zalderio.xmpp.StanzaResponseListener;

import java.util.HashMap;

public final class GroupMembersCallback implements StanzaResponseListener {
    public final /* synthetic */ HashMap<String, Object> $params;
    public final /* synthetic */ String $groupJid;
    public final /* synthetic */ AnalysisScheduler $listener;

    public GroupMembersCallback(HashMap<String, Object> hashMap, String str, AnalysisScheduler analysisScheduler) {
        this.$params = hashMap;
        this.$groupJid = str;
        this.$listener = analysisScheduler;
    }

    // The success step (ParticipantsSaveCoroutine) runs on the immediate main dispatcher.
    @Override
    public final void onSuccess(Object resultData) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new ParticipantsSaveCoroutine(this.$listener, this.$params, null));
    }

    @Override
    public final void onFailure(String message) {
        // The message is written into the shared params map before the failure coroutine is
        // launched, so that coroutine sees the same updated map.
        HashMap<String, Object> hashMap = this.$params;
        com.zalderio.flycommons.FlyExtensionsKt.putErrorMessage(message, hashMap);
        // The message itself, not the captured group JID, is what becomes the failure coroutine's
        // string argument.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new GroupMembersFailure(this.$listener, message, hashMap, null));
    }
}

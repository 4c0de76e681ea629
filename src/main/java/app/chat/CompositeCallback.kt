/*
 * One class serves three separate callback interfaces, and each method casts the three constructor
 * values to different types. As a ResultCallback it treats payload as a group jid, target as a
 * Roster and roster as a GroupInfoCallback. On success it forwards the response's file token to
 * GroupManager.updateGroupInfo, and on failure it reports a common error label. The other two
 * methods cast the same fields to lifecycle and future-adapter types, so an instance fits only the
 * interface its values were built for, and any other use throws ClassCastException.
 */
package app.chat

import com.talvotra.api.ChatManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.chat3.GroupCallbacks.GroupInfoCallback
import com.zalderio.flycommons.ResultCallback
import com.zalderio.flynetwork.model.profile.Data
import com.talvotra.model.Roster
import io.sentry.A1_2
import io.sentry.J0_2
import io.sentry.S_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.v1_2
import java.util.HashMap

class CompositeCallback(val payload: Any, val target: Any, val roster: Any) : ResultCallback,
    CallbackToFutureAdapter.Resolver<Any?>, J0_2.c_2 {
    override fun onResult(data: HashMap<String, Any>, isSuccess: Boolean) {
        val groupInfoCallback = roster as GroupInfoCallback
        if (isSuccess) {
            // Expects the map's "data" entry to be a Data; if the key is absent, the empty-string
            // fallback does not pass this cast.
            val responseData = (if (data.containsKey("data")) data["data"]!! else "") as Data
            val jid = payload as String
            GroupManager.updateGroupInfo(jid, (target as Roster).vcard.nickName, responseData.fileToken, groupInfoCallback)
        } else {
            groupInfoCallback.onComplete(ChatManager.applicationContext.getString(R.string.fly_common_error_label), false)
        }

    }

    /**
     * A null argument passes roster, cast to S_2, to a call on target; otherwise it only writes a
     * debug log, and only when the integration has options.
     */
    override fun a(s1: S_2?) {
        val transactionLocal: S_2 = roster as S_2
        val integration = payload as ActivityLifecycleIntegration
        if (s1 == null) {
            (target as io.sentry.M_2).s(transactionLocal)
        } else {
            val options: A1_2? = integration.d
            if (options != null) {
                options.logger.c(
                    v1_2.DEBUG,
                    "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                    transactionLocal.name
                )
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val value = payload as CallbackToFutureAdapter.c_2
        val executor = target as J.f_2
        // Cancelling the completer cancels the payload future, with the listener run on the target
        // executor.
        completer.addCancellationListener({ value.cancel(true) }, executor)
        val latch = androidx.camera.core.impl.Q_2(completer)
        value.k0(K.m_2.b_2(value, latch), executor)
        // The returned string labels the adapter with the roster list.
        return "surfaceList[" + roster as List<*> + "]"
    }
}

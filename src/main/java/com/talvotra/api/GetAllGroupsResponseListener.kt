/*
 * Answers a group-list request: on success it adds the group profiles read from the local database
 * to the result map, and on failure it adds the error message. In both cases it hands the same map
 * to the matching notifier on the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.xmpp.StanzaResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class GetAllGroupsResponseListener(
        private val resultMap: HashMap<String, Any>,
        private val callback: FlyCallback
) : StanzaResponseListener {

    override fun onSuccess(resultData: Any?) {
        // resultData is not read, so the data added is whatever the database holds when the reply
        // arrives.
        FlyExtensions.addData(resultMap, GroupManager.getGroupsProfilesFromDB())
        GlobalScope.launch(Dispatchers.Main.immediate) {
            GetAllGroupsSuccessNotifier(callback, resultMap).invoke()
        }
    }

    override fun onFailure(message: String) {
        // The error message goes into the map that GetAllGroupsFailureNotifier reports.
        FlyExtensions.addMessage(resultMap, message)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            GetAllGroupsFailureNotifier(callback, resultMap).invoke()
        }
    }
}

/*
 * Sends a group-list request over XMPP to the group host, formatted into the domain string
 * resource. GetAllGroupsResponseListener takes the reply, fills the map and calls the callback.
 */
package com.talvotra.api

import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.FlyCallback
import com.zalderio.xmpp.FlyXMPP
import com.talvotra.R

class GetAllGroupsTask(
        private val callback: FlyCallback,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        FlyXMPP.getXMPPController().getGroups(
                ChatManager.applicationContext
                        .getString(R.string.fly_sample_domain)
                        .format(Constants.getGroupHost()),
                GetAllGroupsResponseListener(map, callback))
    }
}

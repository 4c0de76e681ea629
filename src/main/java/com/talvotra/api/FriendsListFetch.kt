package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.xmpp.FlyXMPP

/**
 * File containing friends list fetch call
 */
suspend fun friendsListFetch(flyCallback: FlyCallback, requiredData: HashMap<String, Any>) =
    FlyXMPP.getXMPPController().getRoster(FriendsListResponseListener(requiredData, flyCallback))

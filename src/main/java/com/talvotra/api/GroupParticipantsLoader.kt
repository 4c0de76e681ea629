/*
 * Reads the profiles of a group's participants through GroupManager, stores them in the result map
 * and passes it to the callback as a success on the main thread.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Load group participants from the DB.
 */
suspend fun GroupParticipantsLoader(flyCallback: FlyCallback, groupJid: String, resultMap: HashMap<String, Any>) {
    val groupParticipants = GroupManager.getGroupParticipantsProfile(groupJid)
    resultMap.addData(groupParticipants)
    GlobalScope.launch(Dispatchers.Main.immediate) {
        flyCallback.flyResponse(true, null, resultMap)
    }
}

/*
 * Fetches the group profiles stored in the database through GroupManager, adds them to the result
 * map and reports success to the callback on the main thread.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Load group profiles from the DB.
 */
suspend fun GroupProfilesLoader(flyCallback: FlyCallback, resultMap: HashMap<String, Any>) {
    val groups = GroupManager.getGroupsProfilesFromDB()
    resultMap.addData(groups)
    GlobalScope.launch(Dispatchers.Main.immediate) {
        flyCallback.flyResponse(true, null, resultMap)
    }
}

package com.zalderio.flynetwork.model.calllog

import com.zalderio.flycommons.models.CallLogDataItem

/**
 * The body of the call-log sync request: the call logs not yet on the server.
 */
class CallLogsPostRequest {
    var callLogs: List<CallLogDataItem> = ArrayList()
}

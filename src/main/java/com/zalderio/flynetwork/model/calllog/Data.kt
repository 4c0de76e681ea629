package com.zalderio.flynetwork.model.calllog

import com.zalderio.flycommons.models.CallLogDataItem

/**
 * @property callLogs - List<CallLogDataItem>
 * @property totalPages - Int
 * @property totalRecords - Int
 */
data class Data(
    val callLogs: List<CallLogDataItem>,
    val totalPages: Int,
    val totalRecords: Int
)

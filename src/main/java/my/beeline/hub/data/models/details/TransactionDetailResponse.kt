/*
 * A transaction's detail lines, with an optional notification and its actions; only actions can
 * never be null.
 */
package my.beeline.hub.data.models.details

import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.models.dashboard.AppNotification

data class TransactionDetailResponse(
    val items: List<TransactionDetail>?,
    val notification: AppNotification?,
    val actions: List<TelcoAction>,
)

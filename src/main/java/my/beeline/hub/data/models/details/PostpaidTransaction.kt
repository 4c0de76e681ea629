package my.beeline.hub.data.models.details

import my.beeline.hub.data.models.dashboard.Value2
import java.util.Date

/**
 * Read-only transaction record with all fields nullable, including type strings, a Date, and
 * separate Value2 figures for network usage and money.
 */
class PostpaidTransaction(
    val categoryType: String?,
    val transactionType: String?,
    val iconUrl: String?,
    val date: Date?,
    val title: String?,
    val networkUsage: Value2?,
    val moneyAmount: Value2?,
)

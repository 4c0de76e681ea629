/*
 * Mutable record with a non-null Date and Value2 amount, plus nullable month name, icon,
 * description and type strings.
 */
package my.beeline.hub.data.models.details

import my.beeline.hub.data.models.dashboard.Value2
import java.util.Date

class FttbDetail(
    var monthName: String?,
    var icon: String?,
    var date: Date,
    var description: String?,
    var amount: Value2,
    var type: String?
)

/*
 * Describes a balance category with optional initial and current values, an unlimited flag, an
 * expiration date, items and actions.
 */
package my.beeline.hub.data.models.dashboard

import java.util.Date

data class PostpaidBalanceCategory(
    val id: String?,
    val name: String?,
    val unit: String?,
    val initialValue: Value2?,
    val currentValue: Value2?,
    val isUnlimited: Boolean?,
    val expirationDate: Date?,
    val items: List<Balance>?,
    val actions: List<PostpaidAction>?
)

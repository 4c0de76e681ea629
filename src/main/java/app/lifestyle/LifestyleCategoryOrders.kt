/*
 * Wraps a list of category infos that defaults to empty, never null.
 */
package app.lifestyle

data class LifestyleCategoryOrders(
    val lifestyleCategoryInfos: List<LifestyleCategoryInfo> = emptyList()
)

package roaming

/**
 * One action of a B2B roaming connect order: the name of the response's `OrderAction`, as
 * `app.data.remote.OrderFetcher` maps it.
 */
data class B2BRoamingAction(
    val action: String?,
)

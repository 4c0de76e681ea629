package app.fmc.constructor

/**
 * Model that is used by view to draw
 *
 * @property soc Service code of the subscription.
 * @property title Title of the service.
 * @property description Description of the service.
 * @property isEnabled Flag that indicates whether the service is enabled.
 * @property isEditable Flag that indicates whether the service can be edited.
 * @property isAllowUnsubscribe Flag that indicates whether user can unsubscribe from this service or not.
 * @property price Price of the service, if any.
 */
data class TvSubscription(
    val soc: String,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val isEditable: Boolean,
    val isAllowUnsubscribe: Boolean,
    val price: Price2?,
)

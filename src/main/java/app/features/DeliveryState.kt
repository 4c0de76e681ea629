package app.features

/**
 * Both error and errorTitle are non-null; an empty or blank error means no error is shown.
 */
data class DeliveryState(
    val isLoading: Boolean,
    val error: String,
    val errorTitle: String,
) {
    // The delivery info is never kept in the state, so it is always printed as null.
    override fun toString(): String =
        "State(isLoading=$isLoading, error=$error, errorTitle=$errorTitle, deliveryInfo=null)"
}

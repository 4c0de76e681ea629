package my.beeline.selfservice.ui.buynumber.userdataregister

/**
 * Handler that ignores the given value.
 */
object EmptyDateHandler : (String) -> Unit {
    /**
     * Does nothing, for callers that need a handler but ignore the chosen value.
     */
    override fun invoke(it: String) {
    }
}

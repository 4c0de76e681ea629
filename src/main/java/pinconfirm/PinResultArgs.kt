package pinconfirm

/**
 * Outcome of one step of a PIN flow as the change- and create-PIN roots read it: whether the step
 * succeeded and, for the create step, the PIN that was entered (null when none).
 */
data class PinResultArgs(
    val success: Boolean,
    val data: String? = null,
)

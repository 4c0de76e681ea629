package app.auth4

import app.paymentstatus.SwitchAction

/**
 * A null onClick means the resend button has no action attached.
 */
data class ResendButton(
    val title: String = "",
    val onClick: SwitchAction? = null
)

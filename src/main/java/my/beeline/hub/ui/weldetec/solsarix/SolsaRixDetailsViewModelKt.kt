/*
 * Top-level error-code constants; the annotation sets the JVM class name that Java callers see.
 */
@file:JvmName("SolsaRixDetailsViewModelKt")

package my.beeline.hub.ui.weldetec.solsarix

const val LOGIN_ALREADY_HAS_ORDER_ERR_CODE = 409

const val LOGIN_SUSPEND_ERR_CODE = 422

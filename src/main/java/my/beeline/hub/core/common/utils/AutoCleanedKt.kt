package my.beeline.hub.core.common.utils

import androidx.fragment.app.Fragment

/**
 * Initializer is optional; without it the value must be set before use.
 */
fun <T> Fragment.autoCleaned(initializer: (() -> T)? = null) = AutoCleanedValue(this, initializer)

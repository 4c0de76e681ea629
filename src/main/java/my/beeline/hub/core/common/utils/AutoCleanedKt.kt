/*
 * Builds an AutoCleanedValue bound to this fragment, with an optional initializer.
 */
package my.beeline.hub.core.common.utils

import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.AutoCleanedValue

fun <T : Any> Fragment.autoCleaned(initializer: (() -> T)? = null) = AutoCleanedValue(this, initializer)

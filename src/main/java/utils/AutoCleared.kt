package utils

import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.AutoCleanedValue

/**
 * A fragment property that lives as long as the fragment's view ([AutoCleanedValue] with no
 * initializer): reading it while no value is held throws.
 */
fun <T : Any> Fragment.autoCleared(): AutoCleanedValue<T> = AutoCleanedValue(this)

/*
 * Holds the choices plus an optional selected and current choice, empty or null by default.
 */
package obbefen.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FilterState<T>(
    val available: ImmutableList<T> = persistentListOf(),
    val selected: T? = null,
    val currentSelection: T? = null,
)

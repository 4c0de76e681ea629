/*
 * Immutable value holding three lists of items of one type, each empty by default and replaced
 * through copy().
 */
package obbefen.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MultiSelectFilterState<T>(
    val available: ImmutableList<T> = persistentListOf(),
    val selected: ImmutableList<T> = persistentListOf(),
    val currentSelection: ImmutableList<T> = persistentListOf()
)

/*
 * A data class that wraps a List, so equality and hashCode follow the list's contents.
 */
package app.collections

data class ImmutableList<T>(val value: List<T>)

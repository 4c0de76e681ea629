/*
 * Wraps a list of any element type, which may be null, as a value.
 */
package my.beeline.hub.coredata.models

data class ImmutableList<T>(val value: List<T>?)

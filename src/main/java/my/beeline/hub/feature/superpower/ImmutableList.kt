/*
 * Wraps a list in a type Compose is told to treat as stable.
 */
package my.beeline.hub.feature.superpower

import androidx.compose.runtime.Stable

@Stable
data class ImmutableList<T>(val value: List<T>)

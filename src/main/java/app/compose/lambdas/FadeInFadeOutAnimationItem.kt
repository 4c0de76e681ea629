/*
 * Pairs a key with the transition composable that wraps its content.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable

data class FadeInFadeOutAnimationItem<T>(
    val key: T?,
    val transition: @Composable (@Composable () -> Unit) -> Unit,
)

/*
 * Appends the lambda's modifier, built from an empty Modifier, only when condition holds.
 */
package my.beeline.hub.compose.fragment

import androidx.compose.ui.Modifier

fun Modifier.applyIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/*
 * Adds the given modifier chain only when condition is true.
 */
package compose

import androidx.compose.ui.Modifier

fun Modifier.conditionalModify(
	condition: Boolean,
	modifier: Modifier.() -> Modifier
) = if (condition) this.then(Modifier.modifier()) else this

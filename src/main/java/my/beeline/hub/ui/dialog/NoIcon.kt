/*
 * Icon with a null drawable id, createIcon's fallback for unrecognised keys.
 */
package my.beeline.hub.ui.dialog

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class NoIcon : Icon(null)

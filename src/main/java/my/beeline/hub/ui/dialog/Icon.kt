/*
 * Base for dialog icons: an optional drawable resource id, where null means none.
 */
package my.beeline.hub.ui.dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class Icon(@DrawableRes val id: Int?)

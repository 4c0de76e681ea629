/*
 * Declares a class with no fields, constructor parameters or behavior.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class DialogDismiss

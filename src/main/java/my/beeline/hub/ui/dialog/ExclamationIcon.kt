/*
 * Icon using the white-background warning drawable, picked for "exclamation".
 */
package my.beeline.hub.ui.dialog

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R

@StabilityInferred(parameters = 1)
class ExclamationIcon : Icon(R.drawable.ic_warning_white_bg)

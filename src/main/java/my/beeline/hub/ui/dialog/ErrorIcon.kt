/*
 * Icon using ic_order_error; createIcon picks it for the "failed" key.
 */
package my.beeline.hub.ui.dialog

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R

@StabilityInferred(parameters = 1)
class ErrorIcon : Icon(R.drawable.ic_order_error)

/*
 * Holds a shared ViewBinding callback that does nothing when invoked.
 */
package app.callbacks4

import androidx.viewbinding.ViewBinding

object NoOpCallbacks {
val noOpCallback: ((ViewBinding) -> Unit) = {}
}

/*
 * Coil error callback that clears the image-loading flag to false.
 */
package buynumber.result

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

fun ErrorStateSetter(state: MutableState<Boolean>): (AsyncImagePainter.State.Error) -> Unit = { state.value = false }

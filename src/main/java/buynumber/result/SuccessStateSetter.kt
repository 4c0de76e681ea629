/*
 * Coil success callback that clears the image-loading flag to false.
 */
package buynumber.result

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

fun SuccessStateSetter(state: MutableState<Boolean>): (AsyncImagePainter.State.Success) -> Unit = { state.value = false }

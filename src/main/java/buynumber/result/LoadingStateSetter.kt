/*
 * Coil loading callback that sets the image-loading flag to true.
 */
package buynumber.result

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

fun LoadingStateSetter(state: MutableState<Boolean>): (AsyncImagePainter.State.Loading) -> Unit = { state.value = true }

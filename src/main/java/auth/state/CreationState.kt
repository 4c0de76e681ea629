/*
 * Models view creation: not started, created with its Composable lambda, or failed with a message.
 */
package auth.state

import androidx.compose.runtime.internal.ComposableLambda

sealed class CreationState {

  object Initial : CreationState()

  data class Created(val view: ComposableLambda) : CreationState()
  data class Failure(val error: String) : CreationState()
}

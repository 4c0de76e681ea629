package auth.state

import L0.b_2

/**
 * Initial means nothing created yet; Created holds the built view.
 */
sealed class CreationState {

  object Initial : CreationState()

  data class Created(val view: b_2) : CreationState()
  data class Failure(val error: String) : CreationState()
}

/*
 * Holds the three texts shown on the placeholder screen.
 */
package app.payments.placeholder

data class State(
  val titleText: String,
  val subTitleText: String,
  val buttonText: String
)

/*
 * Immutable buy-number screen state; toString labels it State and prints all five fields,
 * including the full title and description texts.
 */
package buynumber.start

data class BuyNumberState(
    val isLoading: Boolean,
    val isLoginFinished: Boolean,
    val buyNumberTitle: String,
    val buyNumberDescription: String,
    val continueButtonTitle: String
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, isLoginFinished=$isLoginFinished, buyNumberTitle=$buyNumberTitle, " +
            "buyNumberDescription=$buyNumberDescription, continueButtonTitle=$continueButtonTitle)"
}

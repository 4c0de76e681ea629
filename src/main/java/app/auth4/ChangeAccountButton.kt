package app.auth4

import app.ui2.ActionLambda

/**
 * Pairs a button label with its click wrapper; holds no behaviour itself.
 */
data class ChangeAccountButton(
    val title: String,
    val onClick: ActionLambda,
)

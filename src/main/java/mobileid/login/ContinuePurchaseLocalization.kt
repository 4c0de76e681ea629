/*
 * Holds the three display strings that ContinuePurchaseScreen renders: a title and two button
 * labels.
 */
package mobileid.login

data class ContinuePurchaseLocalization(
	val title: String,
	val addButton: String,
	val cancelButton: String
)

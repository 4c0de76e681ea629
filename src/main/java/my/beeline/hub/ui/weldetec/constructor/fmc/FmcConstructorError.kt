/*
 * Bundles an ErrorType with title, description and button title text.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class FmcConstructorError(
    val type: ErrorType,
    val title: String,
    val description: String,
    val buttonTitle: String
)

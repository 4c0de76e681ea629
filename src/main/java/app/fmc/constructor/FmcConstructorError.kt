/*
 * Pairs an error kind with the title, description and button label shown for it.
 */
package app.fmc.constructor

data class FmcConstructorError(
    val type: ConstructorErrorType,
    val title: String,
    val description: String,
    val buttonTitle:String,
)

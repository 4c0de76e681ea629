/*
 * Error display data where only title is required and the rest default to null.
 */
package my.beeline.hub.data

class ErrorItem(
    val title: Int,
    val subtitle: Int? = null,
    val imageRes: Int? = null,
    val buttonName: Int? = null,
    val onError: (() -> Unit)? = null
)

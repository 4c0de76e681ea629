/*
 * Action button model holding label, style, position and url, each nullable.
 */
package app.imei

data class LormeNoAction(
    val name: String?,
    val buttonStyle: String?,
    val buttonPosition: Int?,
    val url: String?
)

package app.imei

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class LormeNoStatus(
    val id: String?,
    val title: String?,
    val text: String?,
    val imei: String?,
    val msisdn: String?,
    val status: String?,
    val expirationDate: String?,
    val whiteDateTime: Long?,
    val blackDateTime: Long?,
    val greyDateTime: Long?,
    val actions: List<LormeNoAction>?
)

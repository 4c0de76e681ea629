package my.beeline.hub.data.models.offers

/**
 * Запрос на отображение Акционных преложений
 *
 */
class OffersRequest(
    val catalog: String?,
    val blsChannelId: String?,
    val blsSalesChannelId: String?,
    val balanceCategory: String? = null
)
